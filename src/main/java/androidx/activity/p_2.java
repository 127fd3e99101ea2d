package androidx.activity;

import android.util.Pair;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import callbacks.ReadyHandler;

import com.janta555.R;
import com.evveza.androidmatkaa.chatSystem.CallSocketListener;
import com.evveza.androidmatkaa.chatSystem.CategoryActivity;
import com.evveza.androidmatkaa.chatSystem.ChatActivityChat;
import com.evveza.androidmatkaa.chatSystem.SocketClient;
import com.evveza.androidmatkaa.chatSystem.WebSocketListener;

import compat.CompatDelegate;

import components.OptionalSource;

import drm.DrmEventListener;

import events.EventReceiver;
import events.Payload;

import inject.ValueSource;

import java.util.Map;

import app.chat.listeners.ChatSocketListener;
import app.chat.listeners.ImageUploadCallback;

import models.ChatMessage;

import player.SourceList;

import source.MediaInput;

/**
 * A Runnable whose job is chosen by p, with q and r cast per case. There is no case 4, so p == 4
 * falls through to the default.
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
            case 0:
                ComponentActivity componentActivity = (ComponentActivity) this.q;
                OnBackPressedDispatcher onBackPressedDispatcher = (OnBackPressedDispatcher) this.r;
                i_2 observer = new i_2(componentActivity, onBackPressedDispatcher);
                componentActivity.p.a(observer);
                return;
            case 1:
                CompatDelegate.SerialRunner runner = (CompatDelegate.SerialRunner) this.q;
                Runnable runnable = (Runnable) this.r;
                runner.getClass();
                try {
                    runnable.run();
                    return;
                } finally {
                    runner.scheduleNext();
                }
            case 2:
                SourceList.ForwardingListener forwardingListener = (SourceList.ForwardingListener) this.q;
                Pair pair = (Pair) this.r;
                forwardingListener.outer.eventListener.dispatchEvent((Integer) pair.first, (MediaInput.PeriodId) pair.second);
                return;
            case 3:
                DrmEventListener.EventDispatcher dispatcher = (DrmEventListener.EventDispatcher) this.q;
                ((DrmEventListener) this.r).onDrmEvent(dispatcher.windowIndex, dispatcher.periodId);
                return;
            case 5:
                OptionalSource optionalSource = (OptionalSource) this.q;
                ValueSource valueSource = (ValueSource) this.r;
                Object emptySource = OptionalSource.EMPTY;
                // provide() may be called only once; a second call throws.
                if (optionalSource.delegate != emptySource) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                ReadyHandler handler;
                // The handler is swapped out and the delegate set under one lock, so the handler
                // is taken by exactly one thread.
                synchronized (optionalSource) {
                    handler = optionalSource.handler;
                    optionalSource.handler = null;
                    optionalSource.delegate = valueSource;
                }
                // Throws NullPointerException when no handler was waiting.
                handler.getClass();
                return;
            case 6:
                Map.Entry entry = (Map.Entry) this.q;
                ((EventReceiver) entry.getKey()).receive((Payload) this.r);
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
                chatActivityChat.chatAdapter.d();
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
                RecyclerView.e adapter = chatActivityChat2.chatAdapter;
                // The adapter is notified of the new last item, and the list scrolls to it.
                int position = chatActivityChat2.messages.size() - 1;
                adapter.p.d(position);
                chatActivityChat2.chatRecyclerView.c0(chatActivityChat2.messages.size() - 1);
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
