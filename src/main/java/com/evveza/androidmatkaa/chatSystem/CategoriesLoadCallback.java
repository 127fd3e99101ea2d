/*
 * Fills CategoryActivity's shared categories list from a categories reply and then schedules a UI
 * refresh. Both callbacks return early once the activity is finishing, so a late reply never
 * touches a closing screen. On success the list is cleared and rebuilt in server order, with one
 * CategoryItem per JSON entry built from its name, id and description. A success-false reply shows
 * the server's error or a default message, and parse or transport errors are logged and shown
 * through showError.
 */
package com.evveza.androidmatkaa.chatSystem;

import android.util.Log;

import models.CategoryItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CategoriesLoadCallback implements ChatApi.ResponseCallback {
    public final CategoryActivity activity;
    
    public CategoriesLoadCallback(CategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject response) {
        if (activity.isFinishing()) return;
        
        try {
            boolean success = response.getBoolean("success");
            if (success) {
                JSONArray categories = response.getJSONArray("categories");
                // The clear happens only after the categories array has been read, so a reply
                // without that array keeps the old items; a malformed entry met later in the loop
                // leaves the list holding only the entries before it.
                activity.categories.clear();
                
                for (int i = 0; i < categories.length(); i++) {
                    JSONObject categoryJson = categories.getJSONObject(i);
                    int id = categoryJson.getInt("id");
                    activity.categories.add(new CategoryItem(
                        categoryJson.getString("name"),
                        id,
                        categoryJson.getString("description")
                    ));
                }
                
                // Update UI on main thread
                activity.runOnUiThread(new androidx.appcompat.widget.CategoriesRefreshTask(8, this));
            } else {
                String error = response.optString("error", "Failed to load categories");
                activity.showError(error);
            }
        } catch (JSONException e) {
            Log.e("CategoryActivity", "Error parsing categories response: " + e.getMessage());
            activity.showError("Error loading categories");
        }
    }

    @Override
    public void onError(String error) {
        if (activity.isFinishing()) return;
        Log.e("CategoryActivity", "Categories loading error: " + error);
        activity.showError("Error loading categories: " + error);
    }
}
