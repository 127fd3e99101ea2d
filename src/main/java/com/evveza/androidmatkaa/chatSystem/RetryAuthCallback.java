/*
 * Handles a login attempt made with the user's pending input. On success it stores the returned
 * user id in the private "ChatMira" preferences and moves on to the active-chat check. A
 * success-false reply calls ChatMainActivity.signUp with the same input instead of showing an
 * error. A JSON exception or transport error is toasted as an authentication failure, and no
 * sign-up is attempted.
 */
package com.evveza.androidmatkaa.chatSystem;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import org.json.JSONObject;

public final class RetryAuthCallback implements ChatApi.ResponseCallback {
    public final ChatMainActivity activity;
    /**
     * The input given to the login attempt, kept so a success-false reply can pass it to signUp.
     */
    public final String pendingInput;
    
    public RetryAuthCallback(ChatMainActivity activity, String pendingInput) {
        this.activity = activity;
        this.pendingInput = pendingInput;
    }

    @Override
    public void onSuccess(JSONObject response) {
        try {
            boolean success = response.getBoolean("success");
            if (success) {
                int userId = response.getInt("user_id");
                
                // Store user ID
                SharedPreferences prefs = activity.getSharedPreferences("ChatMira", Context.MODE_PRIVATE);
                prefs.edit().putInt("user_id", userId).apply();
                
                // Start checking for active chat
                activity.checkActiveChat();
            } else {
                // Otherwise, sign up with the pending input
                ChatMainActivity.signUp(activity, pendingInput);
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
