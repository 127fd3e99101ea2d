/*
 * WebSocket listener for a live chat session. On open it registers the chat's user and chat ids
 * with the server. After that, each incoming text frame is parsed as JSON and dispatched by its
 * type, with new messages and chat-end events handed to the activity's UI thread. Any parse or
 * field error is logged and the frame is otherwise ignored.
 */
package app.chat.listeners;

import android.util.Log;

import androidx.activity.p_2;

import com.evveza.androidmatkaa.chatSystem.ChatActivityChat;

import models.ChatMessage;

import okhttp3.Response;
import okhttp3.WebSocket;

import org.json.JSONObject;

public final class ChatSocketListener extends okhttp3.WebSocketListener {
    public final ChatActivityChat chat;

    // Connection opened: register this user and chat with the server
    @Override
    public final void onOpen(WebSocket webSocket, Response response) {
        ChatActivityChat chat = this.chat;
        try {
            JSONObject json = new JSONObject();
            json.put("type", "register");
            json.put("user_id", chat.userId);
            json.put("chat_id", chat.chatId);
            // Sends the register frame, e.g. {"type":"register","user_id":7,"chat_id":3}, as the
            // first message on the new connection.
            webSocket.send(json.toString());
        } catch (Exception e) {
            Log.e("ChatActivityChat", "Error registering websocket", e);
        }
    }

    public ChatSocketListener(ChatActivityChat chat) {
        this.chat = chat;
    }

    // Server is closing: close with a normal status code
    @Override
    public final void onClosing(WebSocket webSocket, int code, String reason) {
        // Replying with the WebSocket standard's normal-closure code completes the close handshake
        // the server started.
        webSocket.close(1000, null);
    }

    @Override
    public final void onFailure(WebSocket webSocket, Throwable t, Response response) {
        // Only logs; no reconnect is attempted here.
        Log.e("ChatActivityChat", "WebSocket failure", t);
    }

    // Incoming text message
    @Override
    public final void onMessage(WebSocket webSocket, String text) {
        try {
            JSONObject data = new JSONObject(text);
            // getString and getInt throw when a field is missing, so a frame lacking any field
            // read below falls to the catch and is only logged.
            final String type = data.getString("type");

            Log.e("datata", "" + data.getString("content"));

            // Types other than new_message and chat_ended fall through without effect.
            if (type.equals("new_message")) {
                final int messageId = data.getInt("message_id");
                final int chatId = data.getInt("chat_id");
                final int senderId = data.getInt("user_id");
                final String content = data.getString("content");
                final String createdAt = data.getString("timestamp");

                final ChatMessage message = new ChatMessage(chatId, senderId, content, createdAt);
                // OkHttp delivers socket callbacks off the main thread, so the new message reaches
                // the activity through runOnUiThread, in a task built from this listener, code 9
                // and the message.
                chat.runOnUiThread(new p_2(this, 9, message));

            } else if (type.equals("chat_ended")) {
                // Also posted to the UI thread, as a task built with code 11 and this listener.
                chat.runOnUiThread(new androidx.activity.ChatEventTask(11, this));
                Log.e("sass", "" + data.getString("content"));
            }

        } catch (Exception e) {
            Log.e("ChatActivityChat", "Error handling websocket message", e);
        }
    }
}
