/*
 * Back handler for SpMotor that closes optionsPanel if it is open and otherwise passes the press
 * on.
 */
package app.ui;

import com.evveza.androidmatkaa.SpMotor;

public final class SpMotorBackHandler extends androidx.activity.OnBackPressedCallback {
    public final SpMotor motor;

    public SpMotorBackHandler(SpMotor motor) {
        super(true);
        this.motor = motor;
    }

    @Override
    public final void handleOnBackPressed() {
        SpMotor activity = this.motor;
        if (activity.optionsPanel.isOpen()) {
            activity.optionsPanel.close();
            return;
        }
        // The handler must be disabled before re-dispatching; otherwise the dispatcher would call
        // it again for the same press.
        setEnabled(false);
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
