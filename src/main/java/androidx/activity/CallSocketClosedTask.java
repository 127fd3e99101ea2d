package androidx.activity;

import com.evveza.androidmatkaa.chatSystem.CallSocketListener;
import com.evveza.androidmatkaa.chatSystem.WebSocketListener;

/** Call socket closing (kind 9): the call screen closes, as on a socket failure. */
public final class CallSocketClosedTask implements Runnable {
    public final int kind;
    public final Object target;

    public CallSocketClosedTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // kind is not read. target must be a WebSocketListener whose client listener is a
        // CallSocketListener, or the cast throws.
        WebSocketListener listener = (WebSocketListener) target;
        ((CallSocketListener) listener.socketClient.listener).activity.finish();
    }
}
