/*
 * Handles back presses for a FamilySangam activity. It closes the open panel first and lets the
 * press through only when the panel is already shut.
 */
package app.ui;

import com.evveza.androidmatkaa.FamilySangam;

public final class FamilySangamBackCallback extends androidx.activity.OnBackPressedCallback {
    public final FamilySangam sangam;

    public FamilySangamBackCallback(FamilySangam sangam) {
        super(true);
        this.sangam = sangam;
    }

    @Override
    public final void handleOnBackPressed() {
        if (this.sangam.panel.isOpen()) {
            this.sangam.panel.close();
            return;
        }
        // The callback disables itself before dispatching again, so the dispatcher skips it and
        // the press reaches the next handler instead of looping back here.
        setEnabled(false);
        this.sangam.getOnBackPressedDispatcher().onBackPressed();
    }
}
