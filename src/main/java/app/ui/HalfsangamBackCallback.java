/*
 * Handles back on the halfsangam screen. A showing overlay is dismissed and nothing else happens.
 * Otherwise the callback turns itself off before re-dispatching, so the dispatcher passes the
 * press to the next handler instead of recursing back into this one.
 */
package app.ui;

import com.evveza.androidmatkaa.halfsangam;

public final class HalfsangamBackCallback extends androidx.activity.OnBackPressedCallback {
    public final halfsangam activity;

    public HalfsangamBackCallback(halfsangam activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        halfsangam activity = this.activity;
        if (activity.overlay.isShowing()) {
            activity.overlay.dismiss();
            return;
        }
        setEnabled(false);
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
