package app.ui;

import com.evveza.androidmatkaa.SpMotor;

public final class SpMotorBackHandler extends androidx.activity.t_2 {
    public final SpMotor motor;

    public SpMotorBackHandler(SpMotor spMotor) {
        super(true);
        this.motor = spMotor;
    }

    @Override
    public final void a() {
        SpMotor m = this.motor;
        if (m.optionsPanel.b()) {
            m.optionsPanel.a();
            return;
        }
        b(false);
        m.b().c();
    }
}
