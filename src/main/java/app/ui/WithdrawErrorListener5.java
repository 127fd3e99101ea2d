package app.ui;

import android.widget.Toast;

import com.evveza.androidmatkaa.WithdrawDetails;

/**
 * Network error handler for the withdraw details request.
 */
public final class WithdrawErrorListener5 implements k4.p_2.a_2 {
    public final WithdrawDetails details;

    public WithdrawErrorListener5(WithdrawDetails details) {
        this.details = details;
    }

    @Override
    public final void a(k4.t_2 error) {
        error.printStackTrace();
        // The loading dialog is hidden first so the screen does not stay blocked after the
        // failure.
        details.loadingDialog.hideDialog();
        Toast.makeText(details, "Check your internet connection", Toast.LENGTH_SHORT).show();
    }
}
