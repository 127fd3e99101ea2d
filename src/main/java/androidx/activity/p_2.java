package androidx.activity;

import android.widget.Toast;

import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.recyclerview.widget.RecyclerView;

import com.janta555.R;
import com.evveza.androidmatkaa.chatSystem.CallSocketListener;
import com.evveza.androidmatkaa.chatSystem.CategoryActivity;
import com.evveza.androidmatkaa.chatSystem.ChatActivityChat;
import com.evveza.androidmatkaa.chatSystem.SocketClient;
import com.evveza.androidmatkaa.chatSystem.WebSocketListener;

import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;

import java.util.Map;

import app.chat.listeners.ChatSocketListener;
import app.chat.listeners.ImageUploadCallback;

import models.ChatMessage;

/**
 * A Runnable whose job is chosen by p, with q and r cast per case. Kinds without a case fall
 * through to the default.
 */
public final class p_2 implements Runnable {
    public final int p;
    public final Object q;
    public final Object r;

    public p_2(Object target, int kind, Object argument) {
        this.p = kind;
        this.q = target;
        this.r = argument;
    }

    @Override
    public final void run() {
        switch (this.p) {
            case 3:
                DrmSessionEventListener.EventDispatcher dispatcher = (DrmSessionEventListener.EventDispatcher) this.q;
                ((DrmSessionEventListener) this.r).onDrmKeysRestored(dispatcher.windowIndex, dispatcher.mediaPeriodId);
                return;
            case 6:
                Map.Entry entry = (Map.Entry) this.q;
                ((EventHandler) entry.getKey()).handle((Event) this.r);
                return;
            case 7:
                CategoryActivity categoryActivity = (CategoryActivity) this.q;
                String str = (String) this.r;
                categoryActivity.getClass();
                Toast.makeText(categoryActivity, str, 0).show();
                return;
            case 8:
                ImageUploadCallback imageUploadCallback = (ImageUploadCallback) this.q;
                ChatMessage chatMessage = (ChatMessage) this.r;
                ChatActivityChat chatActivityChat = imageUploadCallback.chat;
                // The message is dropped locally and the history reloaded from the server.
                chatActivityChat.messages.remove(chatMessage);
                chatActivityChat.chatAdapter.notifyDataSetChanged();
                chatActivityChat.loadHistory();
                return;
            case 9:
                ChatSocketListener chatSocketListener = (ChatSocketListener) this.q;
                ChatMessage chatMessage2 = (ChatMessage) this.r;
                chatSocketListener.getClass();
                // When the admin ends the chat, the input area is hidden, but the message is still
                // shown.
                boolean ended = chatMessage2.getText().contains("Chat ended by admin");
                ChatActivityChat chatActivityChat2 = chatSocketListener.chat;
                if (ended) {
                    chatActivityChat2.findViewById(R.id.messageLayout).setVisibility(4);
                }
                chatActivityChat2.messages.add(chatMessage2);
                RecyclerView.Adapter<?> adapter = chatActivityChat2.chatAdapter;
                // The adapter is notified of the new last item, and the list scrolls to it.
                int position = chatActivityChat2.messages.size() - 1;
                adapter.notifyItemInserted(position);
                chatActivityChat2.chatRecyclerView.scrollToPosition(chatActivityChat2.messages.size() - 1);
                return;
            default:
                WebSocketListener webSocketListener = (WebSocketListener) this.q;
                Throwable error = (Throwable) this.r;
                SocketClient.SocketEventListener socketEventListener = webSocketListener.socketClient.listener;
                error.getMessage();
                ((CallSocketListener) socketEventListener).activity.finish();
                return;
        }
    }
}
