/*
 * Holds the CallActivity it was created for and implements SocketEventListener, which declares no
 * methods, so it only carries that activity reference into SocketClient.
 */
package com.evveza.androidmatkaa.chatSystem;

public final class CallSocketListener implements SocketClient.SocketEventListener {
    public final CallActivity activity;
    
    public CallSocketListener(CallActivity activity) {
        this.activity = activity;
    }
}
