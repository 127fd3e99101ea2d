package com.evveza.androidmatkaa.chatSystem;

import android.content.Intent;

import org.json.JSONObject;

/**
 * Splash routing for a stored user: opens the chat or category list, falling back to
 * ChatMainActivity on any failure.
 */
public final class SplashActiveChatCallback implements ChatApi.ResponseCallback {
    public final SplashActivity activity;
    
    public SplashActiveChatCallback(SplashActivity _activity) {
        this.activity = _activity;
    }

    @Override
    public void onSuccess(JSONObject _response) {
        try {
            boolean _success = _response.getBoolean("success");
            if (_success) {
                boolean _hasActiveChat = _response.getBoolean("has_active_chat");
                
                if (_hasActiveChat) {
                    // Start chat directly
                    int _chatId = _response.getInt("chat_id");
                    int _categoryId = _response.getInt("category_id");
                    
                    Intent intent = new Intent(activity, ChatActivityChat.class);
                    intent.putExtra("chat_id", _chatId);
                    intent.putExtra("category_id", _categoryId);
                    activity.startActivity(intent);
                } else {
                    // Show category list
                    activity.startActivity(new Intent(activity, CategoryActivity.class));
                }
                
                // Finish only on success; goToChatMain finishes on the other paths.
                activity.finish();
            } else {
                // If API call fails, go to main activity
                activity.goToChatMain();
            }
        } catch (Exception e) {
            // If parsing fails, go to main activity
            activity.goToChatMain();
        }
    }

    @Override
    public void onError(String error) {
        // If API call fails, go to main activity
        activity.goToChatMain();
    }
}
