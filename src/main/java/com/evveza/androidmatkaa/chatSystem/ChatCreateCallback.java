/*
 * Handles the create-chat reply from CategoryActivity and opens the chat screen for the chosen
 * category. When the server sets needs_category_info, it first sends a "send" action to chat.php
 * whose message is the category name and description, and opens the chat once that request
 * finishes, whether it succeeds or fails. Otherwise it opens the chat at once. A success-false
 * reply posts a ChatCreateErrorTask with the error to the UI thread; exceptions go through
 * onError, which also logs them.
 */
package com.evveza.androidmatkaa.chatSystem;

import android.util.Log;

import models.CategoryItem;

import org.json.JSONObject;

import q1.ChatCreateErrorTask;

public final class ChatCreateCallback implements ChatApi.ResponseCallback {
    public final CategoryActivity categoryActivity;
    public final CategoryItem category;
    
    public ChatCreateCallback(CategoryActivity categoryActivity, CategoryItem category) {
        this.categoryActivity = categoryActivity;
        this.category = category;
    }

    @Override
    public void onSuccess(JSONObject response) {
        // Declared outside the try and assigned exactly once, so the anonymous callback below can
        // capture it as effectively final.
        int chatId;
        try {
            boolean success = response.getBoolean("success");
            if (success) {
                chatId = response.getInt("chat_id");
                // optBoolean defaults to false, so a reply without the flag skips the extra
                // message and opens the chat directly.
                boolean needsCategoryInfo = response.optBoolean("needs_category_info", false);
                
                // Send category info as the first message if needed
                if (needsCategoryInfo) {
                    JSONObject requestBody = new JSONObject();
                    requestBody.put("action", "send");
                    requestBody.put("chat_id", chatId);
                    requestBody.put("user_id", categoryActivity.userId);
                    
                    // Format: category_title\ndescription
                    String categoryMessage = category.name + "\n" + category.description;
                    // For a category named Sports with description Live scores, the message is
                    // "Sports" and "Live scores" joined by a newline.
                    requestBody.put("message", categoryMessage);
                    
                    ChatApi.sendRequest("chat.php", requestBody, new ChatApi.ResponseCallback() {
                        // Neither inner callback reads the send reply's success flag, so a reply
                        // with success false still opens the chat.
                        @Override
                        public void onSuccess(JSONObject response) {
                            // Start chat activity after successful message send
                            CategoryActivity.startChatActivity(categoryActivity, chatId, category);
                        }

                        @Override
                        public void onError(String error) {
                            Log.e("ChatMira", "Error sending category info: " + error);
                            // Still start chat activity even if the first message fails
                            CategoryActivity.startChatActivity(categoryActivity, chatId, category);
                        }
                    });
                } else {
                    // Start chat activity directly if no initial message is needed
                    CategoryActivity.startChatActivity(categoryActivity, chatId, category);
                }
            } else {
                String error = response.optString("error", "Failed to create chat");
                categoryActivity.runOnUiThread(new ChatCreateErrorTask(this, 10, error));
            }
        } catch (Exception e) {
            Log.e("ChatMira", "Error parsing chat creation response", e);
            onError("Error parsing response: " + e.getMessage());
        }
    }

    @Override
    public void onError(String error) {
        Log.e("ChatMira", "Chat creation error: " + error);
        categoryActivity.runOnUiThread(new ChatCreateErrorTask(this, 7, error));
    }
}
