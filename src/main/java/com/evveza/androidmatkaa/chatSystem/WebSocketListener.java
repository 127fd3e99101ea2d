package com.evveza.androidmatkaa.chatSystem;

import androidx.activity.m_2;
import androidx.activity.p_2;
import androidx.activity.r_2;

import hc.d0_2;
import hc.y;

/**
 * Forwards each socket event to the main thread, tagging the open event with this connection's id.
 */
public final class WebSocketListener extends android.support.v4.media.a_2 {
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
    public final void t(Throwable _t) {
        // Socket callbacks arrive on a worker thread; posting keeps all handling on the main
        // looper.
        socketClient.mainHandler.post(new p_2(WebSocketListener.this, 10, _t));
    }

    @Override
    public final void r(d0_2 _webSocket, String _text) {
        socketClient.mainHandler.post(new r_2(9, WebSocketListener.this));
    }

    @Override
    public final void z(tc.d_2 _webSocket, y _response) {
        socketClient.mainHandler.post(new m_2(connectionId, 1, WebSocketListener.this, _webSocket));
    }

    @Override
    public final void y(String _reason) {
        socketClient.mainHandler.post(new m1.p_2(WebSocketListener.this, 10, _reason));
    }
}
