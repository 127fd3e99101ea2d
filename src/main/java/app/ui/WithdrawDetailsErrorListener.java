package app.ui;

import com.evveza.androidmatkaa.WithdrawDetails;

/**
 * Error callback that only closes the progress dialog and shows no message.
 */
public final class WithdrawDetailsErrorListener implements k4.p_2.a_2 {
    public final WithdrawDetails activity;

    public WithdrawDetailsErrorListener(WithdrawDetails activity) {
        this.activity = activity;
    }

    @Override
    public final void a(k4.t_2 volleyError) {
        // Requires progressDialog to have been assigned before the request.
        this.activity.progressDialog.dismiss();
    }
}
