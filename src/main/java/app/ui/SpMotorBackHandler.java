package app.ui;

import com.evveza.androidmatkaa.SpMotor;

public final class SpMotorBackHandler extends androidx.activity.OnBackPressedCallback {
    public final SpMotor motor;

    public SpMotorBackHandler(SpMotor spMotor) {
        super(true);
        this.motor = spMotor;
    }

    @Override
    public final void handleOnBackPressed() {
        SpMotor m = this.motor;
        if (m.optionsPanel.isOpen()) {
            m.optionsPanel.close();
            return;
        }
        setEnabled(false);
        m.getOnBackPressedDispatcher().onBackPressed();
    }
}
