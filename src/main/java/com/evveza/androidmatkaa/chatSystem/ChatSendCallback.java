/*
 * Handles the reply to a sent chat message for ChatActivityChat. On success it builds a
 * ChatMessage from the chat id, user id, content and timestamp returned by the server, and posts a
 * MessageSentTask carrying it to the UI thread. A success-false reply goes to showError with the
 * server's error or a default text. Parse failures and transport errors both end in onError, which
 * posts a TextMessageTask with the error text to the UI thread.
 */
package com.evveza.androidmatkaa.chatSystem;

import android.util.Log;

import models.ChatMessage;

import m1.TextMessageTask;

import org.json.JSONObject;

import q1.MessageSentTask;

public final class ChatSendCallback implements ChatApi.ResponseCallback {
    public final ChatActivityChat activity;
    
    public ChatSendCallback(ChatActivityChat activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject response) {
        try {
            Log.e("111111", response.optString("content"));
            boolean success = response.getBoolean("success");
            if (success) {
                int messageId = response.getInt("message_id");
                int chatId = response.getInt("chat_id");
                int userId = response.getInt("user_id");
                String content = response.getString("content");
                String timestamp = response.getString("timestamp");
                
                ChatMessage newMessage = new ChatMessage(
                    chatId,
                    userId,
                    content,
                    timestamp
                );
                
                activity.runOnUiThread(new MessageSentTask(ChatSendCallback.this, 12, newMessage));
            } else {
                String error = response.optString("error", "Failed to send message");
                activity.showError(error);
            }
        } catch (Exception e) {
            onError("Error parsing response: " + e.getMessage());
        }
    }

    @Override
    public void onError(String error) {
        activity.runOnUiThread(new TextMessageTask(this, 9, error));
    }
}
