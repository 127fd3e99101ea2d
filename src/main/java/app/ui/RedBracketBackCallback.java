package app.ui;

import com.evveza.androidmatkaa.RedBracket;

/**
 * Back handler for RedBracket, constructed enabled (super(true)).
 */
public final class RedBracketBackCallback extends androidx.activity.OnBackPressedCallback {
    public final RedBracket bracket;

    public RedBracketBackCallback(RedBracket bracket) {
        super(true);
        this.bracket = bracket;
    }

    /**
     * An open overlay takes priority over leaving the screen.
     */
    @Override
    public final void handleOnBackPressed() {
        // Close the open overlay first; otherwise disable this callback and go back
        if (bracket.overlay.isShowing()) {
            bracket.overlay.hide();
            return;
        }
        // Disabled before passing the event on, so this callback does not catch the same back
        // press again.
        setEnabled(false);
        bracket.getOnBackPressedDispatcher().onBackPressed();
    }
}
