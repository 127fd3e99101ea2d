/*
 * Handles the system back action for the AllinOne screen, closing the navigation drawer first and
 * passing the back press to the dispatcher's default handling only when the drawer is already
 * closed.
 */
package app.ui;

import androidx.activity.OnBackPressedCallback;

import com.evveza.androidmatkaa.AllinOne;

public final class AllInOneBackCallback extends OnBackPressedCallback {

    public final AllinOne activity;

    public AllInOneBackCallback(AllinOne activity) {
        // Passing true makes the callback enabled as soon as it is registered.
        super(true);
        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        AllinOne activity = this.activity;
        if (activity.drawer.isOpen()) {
            activity.drawer.close();
        } else {
            // Without disabling first, onBackPressed() would route the event back into this same callback.
            setEnabled(false);
            activity.getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
