/*
 * Turns the server's active-chat check into navigation away from ChatMainActivity. A successful
 * reply with has_active_chat true opens ChatActivityChat with the returned chat and category ids.
 * Every other outcome opens CategoryActivity instead: success false, no active chat, a missing or
 * mistyped JSON field, or a transport error. Each path then finishes the calling activity so it is
 * not left on the back stack, and parse or transport failures also show a short toast with the
 * error text.
 */
package com.evveza.androidmatkaa.chatSystem;

import android.content.Intent;
import android.widget.Toast;

import org.json.JSONObject;

public final class ActiveChatCheckCallback implements ChatApi.ResponseCallback {
    public final ChatMainActivity activity;
    
    public ActiveChatCheckCallback(ChatMainActivity activity) {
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
                    // If either id is missing, getInt throws before any activity is started, so
                    // the catch opens only CategoryActivity rather than two screens.
                    int categoryId = response.getInt("category_id");
                    
                    Intent intent = new Intent(activity, ChatActivityChat.class);
                    intent.putExtra("chat_id", chatId);
                    intent.putExtra("category_id", categoryId);
                    activity.startActivity(intent);
                } else {
                    // Show category list
                    activity.startActivity(new Intent(activity, CategoryActivity.class));
                }
            } else {
                // Show category list
                activity.startActivity(new Intent(activity, CategoryActivity.class));
            }
            
            // Shared by both success branches and the success-false branch, so the main activity
            // closes whichever screen was started.
            activity.finish();
        } catch (Exception e) {
            Toast.makeText(activity, "Error checking active chat: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            // Show category list
            activity.startActivity(new Intent(activity, CategoryActivity.class));
            activity.finish();
        }
    }

    @Override
    public void onError(String error) {
        Toast.makeText(activity, "Error checking active chat: " + error, Toast.LENGTH_SHORT).show();
        
        // Show category list
        activity.startActivity(new Intent(activity, CategoryActivity.class));
        activity.finish();
    }
}
