/*
 * Opens the WebSocket connection to ChatApi.SOCKET_URL through the shared OkHttp client and keeps
 * the handle in socket. A WebSocketListener, built with this client and the user id, receives the
 * events and posts them to mainHandler, which is bound to the main looper.
 */
package com.evveza.androidmatkaa.chatSystem;

import android.os.Handler;
import android.os.Looper;

import okhttp3.Request;
import okhttp3.WebSocket;

public final class SocketClient {
    public final Handler mainHandler;
    public final SocketEventListener listener;
    /**
     * Null until connect runs; each connect call replaces it.
     */
    public WebSocket socket;

    public interface SocketEventListener {
        
    }

    public SocketClient(CallSocketListener listener) {
        this.listener = listener;
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    public void connect(int userId) {
        Request request = new Request.Builder().url(ChatApi.SOCKET_URL).build();
        socket = ChatApi.httpClient.newWebSocket(request, new WebSocketListener(this, userId));
    }
}
