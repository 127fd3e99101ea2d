package app.ui;

import android.widget.Toast;

import com.evveza.androidmatkaa.withdraw;

/**
 * Volley error callback for the withdraw screen; it hides the loading dialog before the toast so
 * the spinner never stays up after a failure.
 */
public final class WithdrawErrorListener6 implements k4.p_2.a_2 {
    public final withdraw withdrawActivity;

    public WithdrawErrorListener6(withdraw instance) {
        this.withdrawActivity = instance;
    }

    @Override
    public final void a(k4.t_2 volleyError) {
        volleyError.printStackTrace();
        withdraw activity = this.withdrawActivity;
        activity.loadingDialog.a();
        Toast.makeText(activity, "Check your internet connection", 0).show();
    }
}
