package com.evveza.androidmatkaa.chatSystem;

import androidx.activity.m_2;
import androidx.activity.p_2;
import androidx.activity.r_2;

import okhttp3.Response;
import okhttp3.WebSocket;

/**
 * Forwards each socket event to the main thread, tagging the open event with this connection's id.
 */
public final class WebSocketListener extends okhttp3.WebSocketListener {
    /**
     * Passed with the open event so handlers can tell this connection from a newer one.
     */
    public final int connectionId;
    public final SocketClient socketClient;
    
    public WebSocketListener(SocketClient socketClient, int connectionId) {
        this.socketClient = socketClient;
        this.connectionId = connectionId;
    }
    
    @Override
    public final void onFailure(WebSocket webSocket, Throwable t, Response response) {
        // Socket callbacks arrive on a worker thread; posting keeps all handling on the main
        // looper.
        socketClient.mainHandler.post(new p_2(WebSocketListener.this, 10, t));
    }

    @Override
    public final void onClosing(WebSocket webSocket, int code, String reason) {
        socketClient.mainHandler.post(new r_2(9, WebSocketListener.this));
    }

    @Override
    public final void onOpen(WebSocket webSocket, Response response) {
        socketClient.mainHandler.post(new m_2(connectionId, 1, WebSocketListener.this, webSocket));
    }

    @Override
    public final void onMessage(WebSocket webSocket, String text) {
        socketClient.mainHandler.post(new m1.p_2(WebSocketListener.this, 10, text));
    }
}
