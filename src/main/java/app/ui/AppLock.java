/*
 * Holds the app-wide lock state in static fields and drives a delayed lock task. A pause while
 * unlocked posts the task, and a resume removes any pending post, so coming back before the delay
 * runs out cancels it.
 */
package app.ui;

import android.app.Application;
import android.os.Handler;
import android.util.Log;

public final class AppLock extends Application {

    public static Boolean locked = Boolean.TRUE;
    public static Boolean skipLock = Boolean.FALSE;
    public static final Handler handler = new Handler();
    public static final DeviceLockTask lockRunnable = new DeviceLockTask();

    public static void onAppResumed() {
        handler.removeCallbacks(lockRunnable);
        boolean isLocked = locked;
        Log.i("SCCC", isLocked ? "App resumed - LOCKED" : "App resumed - NOT LOCKED");
    }

    public static void onAppPaused() {
        if (locked) return;
        // Lock the app again once it has stayed in the background for this long
        handler.postDelayed(lockRunnable, 1780000L);
        Log.i("SCCC", "App paused - Starting countdown");
    }

    /**
     * Reports a locked state once. When locked is TRUE, the first call returns TRUE and sets
     * skipLock, so later calls return FALSE until setLocked(FALSE) clears skipLock.
     */
    public static Boolean consumeLock() {
        if (skipLock) return Boolean.FALSE;
        if (locked) {
            skipLock = Boolean.TRUE;
        }
        return locked;
    }

    public static void setLocked(Boolean locked) {
        if (!locked) skipLock = Boolean.FALSE;
        AppLock.locked = locked;
    }
}
