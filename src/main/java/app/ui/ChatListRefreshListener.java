package app.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evveza.androidmatkaa.ChatList;

public final class ChatListRefreshListener implements SwipeRefreshLayout.f_2 {
    public final ChatList chatList;

    /**
     * Pull-to-refresh simply reloads the chat list; the static flag read is unused.
     */
    @Override
    public final void a() {
        int stateFlag = ChatList.stateFlag;
        chatList.loadChats();
    }

    public ChatListRefreshListener(ChatList chatList){
        this.chatList = chatList;
    }
}
