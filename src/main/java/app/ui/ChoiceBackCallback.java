/*
 * Back-press handler for choice_pana_spdp: an open panel is closed and consumes the press.
 */
package app.ui;

import androidx.activity.OnBackPressedCallback;

import com.evveza.androidmatkaa.choice_pana_spdp;

public final class ChoiceBackCallback extends OnBackPressedCallback {
    public final choice_pana_spdp activity;

    public final void handleOnBackPressed() {
        choice_pana_spdp choice = this.activity;
        if (choice.panel.isOpen()) {
            choice.panel.close();
            return;
        }
        // Disabling first keeps the re-dispatched press from coming back here, so it reaches the
        // next handler.
        setEnabled(false);
        choice.getOnBackPressedDispatcher().onBackPressed();
    }

    public ChoiceBackCallback(choice_pana_spdp choice) {
        super(true);
        this.activity = choice;
    }
}
