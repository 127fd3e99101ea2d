package com.evveza.androidmatkaa.chatSystem;

import android.util.Log;

import models.ChatMessage;

import m1.p_2;

import org.json.JSONObject;

import q1.i0_2;

/**
 * Builds the sent message from the server echo and hands it to the chat screen on the main thread.
 */
public final class ChatSendCallback implements ChatApi.ResponseCallback {
    public final ChatActivityChat activity;
    
    public ChatSendCallback(ChatActivityChat _activity) {
        this.activity = _activity;
    }

    @Override
    public void onSuccess(JSONObject _response) {
        try {
            Log.e("111111", _response.optString("content"));
            boolean _success = _response.getBoolean("success");
            if (_success) {
                // Read only to require its presence; the message id is not stored in ChatMessage.
                int _messageId = _response.getInt("message_id");
                int _chatId = _response.getInt("chat_id");
                int _userId = _response.getInt("user_id");
                String _content = _response.getString("content");
                String _timestamp = _response.getString("timestamp");
                
                // Uses the server's content and timestamp, not the locally typed text.
                ChatMessage _newMessage = new ChatMessage(
                    _chatId,
                    _userId,
                    _content,
                    _timestamp
                );
                
                activity.runOnUiThread(new i0_2(ChatSendCallback.this, 12, _newMessage));
            } else {
                String _error = _response.optString("error", "Failed to send message");
                // Called from the callback thread, while the error path below posts to the UI
                // thread.
                activity.showError(_error);
            }
        } catch (Exception e) {
            ChatSendCallback.this.onError("Error parsing response: " + e.getMessage());
        }
    }

    @Override
    public void onError(String error) {
        activity.runOnUiThread(new p_2(this, 9, error));
    }
}
