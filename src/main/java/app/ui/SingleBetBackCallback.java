/*
 * Registered enabled from the start, it catches back presses on the single_bet screen so that an
 * open overlay is closed before the screen itself can be left.
 */
package app.ui;

import androidx.activity.OnBackPressedCallback;

import com.evveza.androidmatkaa.single_bet;

public final class SingleBetBackCallback extends OnBackPressedCallback {
    public final single_bet activity;

    public SingleBetBackCallback(single_bet activity) {
        super(true);
        this.activity = activity;
    }

    // Closes the open overlay first; otherwise passes the back press on.
    @Override
    public final void handleOnBackPressed() {
        single_bet activity = this.activity;
        if (activity.overlay.isOpen()) {
            activity.overlay.close();
        } else {
            // The callback disables itself before re-dispatching; otherwise the dispatcher would
            // call this same callback again and back would never leave the screen. Once disabled
            // it stays off.
            setEnabled(false);
            activity.getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
