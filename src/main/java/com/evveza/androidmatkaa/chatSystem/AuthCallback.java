/*
 * Handles the login reply for ChatMainActivity. On success it saves the returned user id under
 * "user_id" in the private "ChatMira" preferences and asks the activity to check for an active
 * chat. A success-false reply toasts the server's error text. Any JSON exception, including a
 * missing "error" field, is passed to onError, which toasts it with the prefix "Authentication
 * failed: ".
 */
package com.evveza.androidmatkaa.chatSystem;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import org.json.JSONObject;

public final class AuthCallback implements ChatApi.ResponseCallback {

    public final ChatMainActivity activity;
    
    public AuthCallback(ChatMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject response) {
        try {
            boolean success = response.getBoolean("success");
            if (success) {
                int userId = response.getInt("user_id");
                
                // Store user ID
                SharedPreferences prefs = activity.getSharedPreferences("ChatMira", Context.MODE_PRIVATE);
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so the id is readable before checkActiveChat runs.
                prefs.edit().putInt("user_id", userId).apply();
                
                // Start checking for active chat
                activity.checkActiveChat();
            } else {
                String error = response.getString("error");

                Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            onError(e.getMessage());
        }
    }

    @Override
    public void onError(String error) {
        Toast.makeText(activity, "Authentication failed: " + error, Toast.LENGTH_SHORT).show();
    }
}
