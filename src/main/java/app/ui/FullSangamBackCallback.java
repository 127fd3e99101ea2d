/*
 * Back-press handler for fullsangam: an open panel is closed and consumes the press.
 */
package app.ui;

import androidx.activity.OnBackPressedCallback;

import com.evveza.androidmatkaa.fullsangam;

public final class FullSangamBackCallback extends OnBackPressedCallback {
    public final fullsangam activity;

    public final void handleOnBackPressed() {
        fullsangam sangam = this.activity;
        if (sangam.panel.isOpen()) {
            sangam.panel.close();
            return;
        }
        // Disabling first keeps the re-dispatched press from coming back here, letting the next
        // handler act.
        setEnabled(false);
        sangam.getOnBackPressedDispatcher().onBackPressed();
    }

    public FullSangamBackCallback(fullsangam sangam) {
        super(true);
        this.activity = sangam;
    }
}
