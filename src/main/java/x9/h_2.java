package x9;

import app.chat.listeners.ImageUploadCallback;

import com.evveza.androidmatkaa.chatSystem.ChatActivityChat;

import java.io.IOException;

import models.ChatMessage;

/** Image upload failed (kind 1): drop the pending message and show the error. */
public final class h_2 implements Runnable {
    public final ImageUploadCallback callback;
    public final ChatMessage message;
    public final IOException error;
    public final int kind;

    public h_2(ImageUploadCallback callback, ChatMessage message, IOException error, int kind) {
        this.callback = callback;
        this.message = message;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
        ChatActivityChat chat = callback.chat;
        chat.messages.remove(message);
        chat.chatAdapter.notifyDataSetChanged();
        chat.showError("Error uploading image: " + error.getMessage());
    }
}
