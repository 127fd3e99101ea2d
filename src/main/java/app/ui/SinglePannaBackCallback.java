package app.ui;

import com.evveza.androidmatkaa.single_panna_bulk;

/**
 * Back-press callback for single_panna_bulk, enabled on creation.
 */
public final class SinglePannaBackCallback extends androidx.activity.OnBackPressedCallback {

    public final single_panna_bulk activity;

    public SinglePannaBackCallback(single_panna_bulk activity) {
        super(true);
        this.activity = activity;
    }

    // Closes the open panel first; otherwise disables this callback and passes the back press on.
    @Override
    public final void handleOnBackPressed() {
        single_panna_bulk activity = this.activity;
        if (activity.overlayPanel.isOpen()) {
            activity.overlayPanel.close();
        } else {
            setEnabled(false);
            activity.getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
