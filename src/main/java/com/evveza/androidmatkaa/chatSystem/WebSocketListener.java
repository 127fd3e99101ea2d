/*
 * Each OkHttp callback runs on the socket's background thread and only posts a task to
 * SocketClient's mainHandler, so the work runs on the main thread in the order events arrive.
 * onOpen passes the user id and the socket to a SocketRegisterTask, and onMessage passes the text
 * to a TextMessageTask. onClosing posts a CallSocketClosedTask, and onFailure posts a p_2 task
 * with the throwable.
 */
package com.evveza.androidmatkaa.chatSystem;

import androidx.activity.SocketRegisterTask;
import androidx.activity.p_2;
import androidx.activity.CallSocketClosedTask;

import okhttp3.Response;
import okhttp3.WebSocket;

/**
 * Forwards each socket event to the main thread, registering this user when the socket opens.
 */
public final class WebSocketListener extends okhttp3.WebSocketListener {
    /**
     * Sent in the register message when the socket opens.
     */
    public final int userId;
    public final SocketClient socketClient;
    
    public WebSocketListener(SocketClient socketClient, int userId) {
        this.socketClient = socketClient;
        this.userId = userId;
    }
    
    @Override
    public final void onFailure(WebSocket webSocket, Throwable t, Response response) {
        socketClient.mainHandler.post(new p_2(WebSocketListener.this, 10, t));
    }

    @Override
    public final void onClosing(WebSocket webSocket, int code, String reason) {
        // Posted from onClosing, when the peer's close frame arrives, rather than after the final
        // close.
        socketClient.mainHandler.post(new CallSocketClosedTask(9, WebSocketListener.this));
    }

    @Override
    public final void onOpen(WebSocket webSocket, Response response) {
        socketClient.mainHandler.post(new SocketRegisterTask(userId, 1, WebSocketListener.this, webSocket));
    }

    @Override
    public final void onMessage(WebSocket webSocket, String text) {
        socketClient.mainHandler.post(new m1.TextMessageTask(WebSocketListener.this, 10, text));
    }
}
