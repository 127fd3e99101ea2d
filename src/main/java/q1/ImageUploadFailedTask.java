package q1;

import app.chat.listeners.ImageUploadCallback;

import com.evveza.androidmatkaa.chatSystem.ChatActivityChat;

import models.ChatMessage;

/** A failed image upload (kind 1) or one the server refused (kind 3): drop the pending message and show the error. */
public final class ImageUploadFailedTask implements Runnable {
    public final ImageUploadCallback callback;
    public final ChatMessage message;
    public final String errorMessage;
    public final int kind;

    public ImageUploadFailedTask(ImageUploadCallback callback, ChatMessage message, String errorMessage, int kind) {
        this.callback = callback;
        this.message = message;
        this.errorMessage = errorMessage;
        this.kind = kind;
    }

    @Override
    public void run() {
        ChatActivityChat chat = callback.chat;
        // ChatMessage does not override equals, so this removes that exact pending object.
        chat.messages.remove(message);
        // Full refresh, because the removed position is not known here.
        chat.chatAdapter.notifyDataSetChanged();
        chat.showError(errorMessage);
    }
}
