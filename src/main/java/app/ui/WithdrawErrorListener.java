package app.ui;

import android.widget.Toast;

import com.evveza.androidmatkaa.withdraw;

/**
 * Volley error callback for the withdraw screen. It closes the progress dialog and tells the user
 * to check the connection.
 */
public final class WithdrawErrorListener implements k4.p_2.a_2 {
    public final withdraw activity;

    public WithdrawErrorListener(withdraw activity) {
        this.activity = activity;
    }

    @Override
    public final void a(k4.t_2 volleyError) {
        volleyError.printStackTrace();
        withdraw activity = this.activity;
        // Assumes the activity has already shown progressDialog; a null dialog here would throw.
        activity.progressDialog.dismiss();
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(activity, "Check your internet connection", 0).show();
    }
}
