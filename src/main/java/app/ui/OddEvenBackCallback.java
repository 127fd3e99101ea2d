/*
 * Back-press handler for OddEven: an open panel is closed and consumes the press.
 */
package app.ui;

import androidx.activity.OnBackPressedCallback;

import com.evveza.androidmatkaa.OddEven;

public final class OddEvenBackCallback extends OnBackPressedCallback {
    public final OddEven activity;

    public final void handleOnBackPressed() {
        OddEven oddEven = this.activity;
        if (oddEven.panel.isOpen()) {
            oddEven.panel.close();
            return;
        }
        // Disabling first keeps the re-dispatched press from coming back here, letting the next
        // handler act.
        setEnabled(false);
        oddEven.getOnBackPressedDispatcher().onBackPressed();
    }

    public OddEvenBackCallback(OddEven oddEven) {
        super(true);
        this.activity = oddEven;
    }
}
