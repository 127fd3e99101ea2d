package app.ui;

import com.evveza.androidmatkaa.jodi_bulk;

/**
 * Back-press callback for jodi_bulk, enabled on creation.
 */
public final class JodiBulkBackCallback extends androidx.activity.OnBackPressedCallback {

    public final jodi_bulk activity;

    public JodiBulkBackCallback(jodi_bulk activity) {
        super(true);
        this.activity = activity;
    }

    // Closes the open panel first; otherwise disables this callback and passes the back press on.
    @Override
    public final void handleOnBackPressed() {
        jodi_bulk activity = this.activity;
        if (activity.overlayPanel.isOpen()) {
            activity.overlayPanel.close();
        } else {
            setEnabled(false);
            activity.getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
