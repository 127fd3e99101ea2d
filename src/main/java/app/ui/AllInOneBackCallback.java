package app.ui;

import androidx.activity.OnBackPressedCallback;

import com.evveza.androidmatkaa.AllinOne;

public final class AllInOneBackCallback extends OnBackPressedCallback {

    public final AllinOne activity;

    public AllInOneBackCallback(AllinOne AllinOne) {
        super(true);
        this.activity = AllinOne;
    }

    /**
     * Back press first closes an open drawer. Otherwise it disables this callback and
     * redispatches, so the default back handling runs.
     */
    @Override
    public final void handleOnBackPressed() {
        AllinOne AllinOne = this.activity;
        if (AllinOne.drawer.isOpen()) {
            AllinOne.drawer.close();
        } else {
            // Without disabling first, onBackPressed() would route the event back into this same callback.
            setEnabled(false);
            AllinOne.getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
