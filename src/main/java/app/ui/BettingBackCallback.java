package app.ui;

import com.evveza.androidmatkaa.betting;

/**
 * Back-press callback for the betting screen, enabled from the start (true).
 */
public final class BettingBackCallback extends androidx.activity.OnBackPressedCallback {

    public final betting activity;

    public BettingBackCallback(betting activity) {
        super(true);
        this.activity = activity;
    }

    // Closes the open panel first; otherwise disables this callback and passes the back press on.
    @Override
    public final void handleOnBackPressed() {
        betting activity = this.activity;
        if (activity.overlayPanel.isOpen()) {
            activity.overlayPanel.close();
        } else {
            setEnabled(false);
            activity.getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
