package app.ui;

import com.evveza.androidmatkaa.digit_based_jodi;

/**
 * Back-press callback for digit_based_jodi, enabled on creation.
 */
public final class DigitJodiBackCallback extends androidx.activity.OnBackPressedCallback {

    public final digit_based_jodi activity;

    public DigitJodiBackCallback(digit_based_jodi activity) {
        super(true);
        this.activity = activity;
    }

    // Closes the open panel first; otherwise disables this callback and passes the back press on.
    @Override
    public final void handleOnBackPressed() {
        digit_based_jodi activity = this.activity;
        if (activity.overlayPanel.isOpen()) {
            activity.overlayPanel.close();
        } else {
            setEnabled(false);
            activity.getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
