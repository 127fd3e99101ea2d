/*
 * Polling loop that reloads the chat history through loadHistory, then reschedules itself on the
 * chat's main handler every 2000 ms until it is removed from that handler.
 */
package app.chat.listeners;

import com.evveza.androidmatkaa.chatSystem.ChatActivityChat;

public final class PeriodicRefreshTask implements Runnable {
    public final ChatActivityChat chat;

    public PeriodicRefreshTask(ChatActivityChat chat) {
        this.chat = chat;
    }

    @Override
    public final void run() {
        this.chat.loadHistory();
        this.chat.mainHandler.postDelayed(this, 2000);
    }
}
