/*
 * Back presses on CrossingJodi close its side panel when it is open; with the panel already
 * closed, the press is passed on to the normal back handling.
 */
package app.ui;

import com.evveza.androidmatkaa.CrossingJodi;

public final class BackPressCallback extends androidx.activity.OnBackPressedCallback {

    public final CrossingJodi activity;

    public BackPressCallback(CrossingJodi activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        CrossingJodi activity = this.activity;        
        if (activity.sidePanel.isOpen())
        activity.sidePanel.close();
        else {
            // Disabling first keeps the dispatcher from calling this callback again, so the
            // re-sent press reaches the default back behaviour instead of looping here.
            setEnabled(false);
            activity.getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
