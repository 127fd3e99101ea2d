package com.evveza.androidmatkaa.chatSystem;

import models.CategoryItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the activity's category list from the server reply and refreshes the screen.
 */
public final class CategoriesLoadCallback implements ChatApi.ResponseCallback {
    public final CategoryActivity activity;
    
    public CategoriesLoadCallback(CategoryActivity _activity) {
        this.activity = _activity;
    }

    @Override
    public void onSuccess(JSONObject _response) {
        // Skips work when the screen is closing, since the list and views are no longer shown.
        if (activity.isFinishing()) return;
        
        try {
            boolean _success = _response.getBoolean("success");
            if (_success) {
                JSONArray _categories = _response.getJSONArray("categories");
                // Cleared before parsing, so a malformed entry midway leaves a partial list rather
                // than the old one.
                activity.categories.clear();
                
                for (int _i = 0; _i < _categories.length(); _i++) {
                    JSONObject _categoryJson = _categories.getJSONObject(_i);
                    // Every entry must carry id, name and description; a missing one aborts the
                    // whole load.
                    int _id = _categoryJson.getInt("id");
                    activity.categories.add(new CategoryItem(
                        _categoryJson.getString("name"),
                        _id,
                        _categoryJson.getString("description")
                    ));
                }
                
                // Update UI on main thread
                activity.runOnUiThread(new androidx.appcompat.widget.f1_2(8, this));
            } else {
                String _error = _response.optString("error", "Failed to load categories");
                // Called directly from the callback thread, unlike the refresh, which is posted.
                activity.showError(_error);
            }
        } catch (JSONException e) {
            android.util.Log.e("CategoryActivity", "Error parsing categories response: " + e.getMessage());
            activity.showError("Error loading categories");
        }
    }

    @Override
    public void onError(String _error) {
        if (activity.isFinishing()) return;
        android.util.Log.e("CategoryActivity", "Categories loading error: " + _error);
        activity.showError("Error loading categories: " + _error);
    }
}
