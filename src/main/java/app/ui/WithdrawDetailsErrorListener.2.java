package app.ui;

import android.widget.Toast;

import com.evveza.androidmatkaa.WithdrawDetails;

/**
 * On any request failure, prints the error, closes the progress dialog and shows a connectivity
 * toast.
 */
public final class WithdrawDetailsErrorListener implements k4.p_2.a_2 {

    public final WithdrawDetails actvty;

    public WithdrawDetailsErrorListener(WithdrawDetails actvty) {
        this.actvty = actvty;
    }

    @Override
    public final void a(k4.t_2 error) {
        error.printStackTrace();
        // Assumes progressDialog was set before the request was sent.
        actvty.progressDialog.dismiss();
        Toast.makeText(actvty, "Check your internet connection", Toast.LENGTH_SHORT).show();
    }

}
