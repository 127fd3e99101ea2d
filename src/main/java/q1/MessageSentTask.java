/*
 * Appends a sent message to the chat's list, tells the adapter about the single insert, scrolls to
 * it and empties the input box.
 */
package q1;

import com.evveza.androidmatkaa.chatSystem.ChatActivityChat;
import com.evveza.androidmatkaa.chatSystem.ChatSendCallback;

import models.ChatMessage;

/** Adds a sent message to the chat list and clears the input (kind 12). */
public final class MessageSentTask implements Runnable {
    public final ChatSendCallback callback;
    public final int kind;
    public final ChatMessage message;

    public MessageSentTask(ChatSendCallback callback, int kind, ChatMessage message) {
        this.callback = callback;
        this.kind = kind;
        this.message = message;
    }

    @Override
    public void run() {
        ChatActivityChat activity = callback.activity;
        activity.messages.add(message);
        // After the add, size() - 1 is the new message's index; with one message in the list, that
        // index is 0.
        activity.chatAdapter.notifyItemInserted(activity.messages.size() - 1);
        activity.chatRecyclerView.scrollToPosition(activity.messages.size() - 1);
        // The input is cleared only after the message is in the list.
        activity.messageInput.setText("");
    }
}
