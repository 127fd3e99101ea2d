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
    public final void onFailure(WebSocket _webSocket, Throwable _t, Response _response) {
        // Socket callbacks arrive on a worker thread; posting keeps all handling on the main
        // looper.
        socketClient.mainHandler.post(new p_2(WebSocketListener.this, 10, _t));
    }

    @Override
    public final void onClosing(WebSocket _webSocket, int _code, String _text) {
        socketClient.mainHandler.post(new r_2(9, WebSocketListener.this));
    }

    @Override
    public final void onOpen(WebSocket _webSocket, Response _response) {
        socketClient.mainHandler.post(new m_2(connectionId, 1, WebSocketListener.this, _webSocket));
    }

    @Override
    public final void onMessage(WebSocket _webSocket, String _reason) {
        socketClient.mainHandler.post(new m1.p_2(WebSocketListener.this, 10, _reason));
    }
}
