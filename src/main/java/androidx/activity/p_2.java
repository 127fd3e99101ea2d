/*
 * Runs one of several deferred callbacks: forwarding a DRM keys-restored event with the
 * dispatcher's window index and media period, passing an event to a handler held as a map entry's
 * key, showing a toast, removing a failed image message from chat, appending an incoming chat
 * message, and closing the call screen after a socket error. Both chat cases change
 * ChatActivityChat's message list and tell its adapter, so the RecyclerView stays in step with the
 * data.
 */
package androidx.activity;

import android.view.View;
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
 * A Runnable whose job is chosen by kind, with target and argument cast per case. Kinds without a case fall
 * through to the default.
 */
public final class p_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * Kinds 3, 6, 7, 8 and 9 have their own cases; any other kind needs a WebSocketListener target
     * and a Throwable argument.
     */
    public p_2(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 3:
                DrmSessionEventListener.EventDispatcher dispatcher = (DrmSessionEventListener.EventDispatcher) this.target;
                ((DrmSessionEventListener) this.argument).onDrmKeysRestored(dispatcher.windowIndex, dispatcher.mediaPeriodId);
                return;
            case 6:
                Map.Entry entry = (Map.Entry) this.target;
                ((EventHandler) entry.getKey()).handle((Event) this.argument);
                return;
            case 7:
                CategoryActivity categoryActivity = (CategoryActivity) this.target;
                String text = (String) this.argument;
                categoryActivity.getClass();
                Toast.makeText(categoryActivity, text, Toast.LENGTH_SHORT).show();
                return;
            case 8:
                ImageUploadCallback imageUploadCallback = (ImageUploadCallback) this.target;
                ChatMessage chatMessage = (ChatMessage) this.argument;
                ChatActivityChat chatActivityChat = imageUploadCallback.chat;
                // List.remove drops only the first entry equal to the message, and
                // notifyDataSetChanged then redraws the whole list before the history is loaded
                // again.
                chatActivityChat.messages.remove(chatMessage);
                chatActivityChat.chatAdapter.notifyDataSetChanged();
                chatActivityChat.loadHistory();
                return;
            case 9:
                ChatSocketListener chatSocketListener = (ChatSocketListener) this.target;
                ChatMessage message = (ChatMessage) this.argument;
                chatSocketListener.getClass();
                // A message containing "Chat ended by admin" hides the input area but is still
                // added to the list; INVISIBLE keeps the area's space in the layout.
                boolean ended = message.getText().contains("Chat ended by admin");
                ChatActivityChat chat = chatSocketListener.chat;
                if (ended) {
                    chat.findViewById(R.id.messageLayout).setVisibility(View.INVISIBLE);
                }
                chat.messages.add(message);
                RecyclerView.Adapter<?> adapter = chat.chatAdapter;
                // For example, with 9 messages before the add, the new one sits at index 9, which
                // is both announced and scrolled to.
                int position = chat.messages.size() - 1;
                adapter.notifyItemInserted(position);
                chat.chatRecyclerView.scrollToPosition(chat.messages.size() - 1);
                return;
            default:
                WebSocketListener webSocketListener = (WebSocketListener) this.target;
                Throwable error = (Throwable) this.argument;
                SocketClient.SocketEventListener socketEventListener = webSocketListener.socketClient.listener;
                // Any socket failure ends the call screen whatever the error; its message is read
                // but neither logged nor shown.
                error.getMessage();
                ((CallSocketListener) socketEventListener).activity.finish();
                return;
        }
    }
}
