package com.evveza.androidmatkaa.chatSystem;

import models.CategoryItem;

import org.json.JSONObject;

import q1.c1_2;

/**
 * Handles the create-chat reply for one category, optionally posting the category text as the
 * first message before opening the chat.
 */
public final class ChatCreateCallback implements ChatApi.ResponseCallback {
    public final CategoryActivity categoryActivity;
    public final CategoryItem category;
    
    public ChatCreateCallback(CategoryActivity _categoryActivity, CategoryItem _category) {
        this.categoryActivity = _categoryActivity;
        this.category = _category;
    }

    @Override
    public void onSuccess(JSONObject _response) {
        // Declared outside the branch but assigned once before use, so the inner callback can
        // capture it.
        int chatId;
        try {
            boolean _success = _response.getBoolean("success");
            if (_success) {
                chatId = _response.getInt("chat_id");
                // Defaults to false when the server omits the flag, so the chat opens without a
                // first message.
                boolean _needsCategoryInfo = _response.optBoolean("needs_category_info", false);
                
                // Send category info as the first message if needed
                if (_needsCategoryInfo) {
                    JSONObject _requestBody = new JSONObject();
                    _requestBody.put("action", "send");
                    _requestBody.put("chat_id", chatId);
                    _requestBody.put("user_id", categoryActivity.userId);
                    
                    // Format: category_title\ndescription
                    String _categoryMessage = category.name + "\n" + category.description;
                    _requestBody.put("message", _categoryMessage);
                    
                    // The chat opens only after this nested request finishes, whichever way it
                    // ends.
                    ChatApi.sendRequest("chat.php", _requestBody, new ChatApi.ResponseCallback() {
                        @Override
                        public void onSuccess(JSONObject _response) {
                            // Start chat activity after successful message send
                            CategoryActivity.startChatActivity(categoryActivity, chatId, category);
                        }

                        @Override
                        public void onError(String _error) {
                            android.util.Log.e("ChatMira", "Error sending category info: " + _error);
                            // Still start chat activity even if the first message fails
                            CategoryActivity.startChatActivity(categoryActivity, chatId, category);
                        }
                    });
                } else {
                    // Start chat activity directly if no initial message is needed
                    CategoryActivity.startChatActivity(categoryActivity, chatId, category);
                }
            } else {
                String _error = _response.optString("error", "Failed to create chat");
                categoryActivity.runOnUiThread(new c1_2(this, 10, _error));
            }
        } catch (Exception e) {
            android.util.Log.e("ChatMira", "Error parsing chat creation response", e);
            ChatCreateCallback.this.onError("Error parsing response: " + e.getMessage());
        }
    }

    @Override
    public void onError(String _error) {
        android.util.Log.e("ChatMira", "Chat creation error: " + _error);
        // Error reporting touches the UI, so it is posted to the main thread.
        categoryActivity.runOnUiThread(new c1_2(this, 7, _error));
    }
}
