package app.ui;

import android.util.Log;

// Marks the device as locked.
public final class DeviceLockTask implements Runnable {
    @Override
    public final void run() {
        // Sets the app-wide lock flag when run.
        Log.e("device", "locked");
        AppLock.locked = true;
    }
}
