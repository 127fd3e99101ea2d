/*
 * Connects the swipe-to-refresh gesture to the chat list screen, which reloads its chats each time
 * the gesture fires.
 */
package app.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evveza.androidmatkaa.ChatList;

public final class ChatListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ChatList chatList;

    /**
     * Pull-to-refresh simply reloads the chat list.
     */
    @Override
    public final void onRefresh() {
        chatList.loadChats();
    }

    public ChatListRefreshListener(ChatList chatList){
        this.chatList = chatList;
    }
}
