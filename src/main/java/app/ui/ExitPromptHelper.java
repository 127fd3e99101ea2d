package app.ui;

import android.app.Activity;

/** Owner of an exit prompt: its close button (DialogActionListener4 default kind) finishes {@code activity}. */
public final class ExitPromptHelper {
    /**
     * Kept so the close button can finish this activity.
     */
    public final Activity activity;

    public ExitPromptHelper(Activity activity) {
        this.activity = activity;
    }
}
