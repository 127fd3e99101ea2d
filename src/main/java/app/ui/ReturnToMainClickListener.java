/*
 * Returns from the lock-screen reset screen to the main activity and closes the reset screen.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.evveza.androidmatkaa.LockScreenReset;
import com.evveza.androidmatkaa.MainActivity;

/**
 * OnClickListener that navigates from LockScreenReset back to MainActivity.
 */
public final class ReturnToMainClickListener implements View.OnClickListener {

    public final LockScreenReset reset;

    public ReturnToMainClickListener(LockScreenReset reset) {
        this.reset = reset;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(reset, MainActivity.class);
        reset.startActivity(intent);
        // finish() takes the reset screen off the back stack, so Back from MainActivity does not
        // come back to it.
        reset.finish();
    }
}
