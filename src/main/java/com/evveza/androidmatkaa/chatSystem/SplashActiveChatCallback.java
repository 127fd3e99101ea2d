/*
 * Decides where the splash screen goes after the active-chat check. A successful reply opens
 * ChatActivityChat with the returned chat and category ids when has_active_chat is true, or
 * CategoryActivity otherwise, and then finishes the splash. A success-false reply, a parse
 * exception or a transport error instead calls goToChatMain, which opens ChatMainActivity and
 * finishes the splash itself.
 */
package com.evveza.androidmatkaa.chatSystem;

import android.content.Intent;

import org.json.JSONObject;

public final class SplashActiveChatCallback implements ChatApi.ResponseCallback {
    public final SplashActivity activity;
    
    public SplashActiveChatCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject response) {
        try {
            boolean success = response.getBoolean("success");
            if (success) {
                boolean hasActiveChat = response.getBoolean("has_active_chat");
                
                if (hasActiveChat) {
                    // Start chat directly
                    int chatId = response.getInt("chat_id");
                    // If an id is missing, getInt throws before anything is started, so only
                    // ChatMainActivity opens.
                    int categoryId = response.getInt("category_id");
                    
                    Intent intent = new Intent(activity, ChatActivityChat.class);
                    intent.putExtra("chat_id", chatId);
                    intent.putExtra("category_id", categoryId);
                    activity.startActivity(intent);
                } else {
                    // Show category list
                    activity.startActivity(new Intent(activity, CategoryActivity.class));
                }
                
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
