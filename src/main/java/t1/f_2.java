package t1;

import app.chat.listeners.ImageUploadCallback;

import com.evveza.androidmatkaa.chatSystem.ChatActivityChat;

import models.ChatMessage;

/** Unreadable image upload reply (kind 1): drop the pending message and report it. */
public final class f_2 implements Runnable {
    public final ImageUploadCallback callback;
    public final ChatMessage message;
    public final Exception error;
    public final int kind;

    public f_2(ImageUploadCallback callback, ChatMessage message, Exception error, int kind) {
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
        chat.showError("Error processing response");
    }
}
