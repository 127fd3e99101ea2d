/*
 * Click handler that finishes the SpMotor activity it was built with, closing that screen.
 */
package app.ui;

import android.view.View;

import com.evveza.androidmatkaa.SpMotor;

public final class FinishClickListener3 implements View.OnClickListener {
    public final SpMotor activity;

    public FinishClickListener3(SpMotor activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
