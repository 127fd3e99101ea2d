package app.ui;

import androidx.activity.OnBackPressedCallback;

import com.evveza.androidmatkaa.SpDpTp;

// Closes the drawer if it is open, otherwise passes the back press on.
public final class BackPressCallback2 extends OnBackPressedCallback {
    public final SpDpTp screen;

    public BackPressCallback2(SpDpTp screen) {
        super(true);
        this.screen = screen;
    }

    @Override
    public final void handleOnBackPressed() {
        // An open drawer takes the back press.
        if (screen.drawer.isOpen()) {
            screen.drawer.close();
        } else {
            // Disables this callback before forwarding, so the dispatcher does not call it again.
            setEnabled(false);
            screen.getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
