package com.evveza.androidmatkaa.chatSystem;

import android.os.Handler;
import android.os.Looper;

/**
 * Holds the current socket and a main-thread handler shared with its listeners.
 */
public final class SocketClient {
    public final Handler mainHandler;
    public final SocketEventListener listener;
    /**
     * Mutable so a new connection can replace the previous one.
     */
    public tc.d_2 socket;

    public interface SocketEventListener {
        
    }

    public SocketClient(CallSocketListener _listener) {
        this.listener = _listener;
        this.mainHandler = new Handler(Looper.getMainLooper());
    }
}
