package androidx.activity;

import com.evveza.androidmatkaa.chatSystem.SplashActivity;

/** Delayed step of the chat splash for a user who never signed in (kind 10). */
public final class GoToChatMainTask implements Runnable {
    public final int kind;
    public final Object target;

    public GoToChatMainTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * kind is not read; target must be a SplashActivity.
     */
    @Override
    public void run() {
        ((SplashActivity) target).goToChatMain();
    }
}
