package app.ui;

import android.widget.Toast;

import com.evveza.androidmatkaa.TransferCoin;

/**
 * Volley error callback for coin transfer. It closes the progress dialog and shows a short
 * connectivity toast.
 */
public final class TransferCoinErrorListener implements k4.p_2.a_2 {
    public final TransferCoin activity;

    public TransferCoinErrorListener(TransferCoin activity) {
        this.activity = activity;
    }

    @Override
    public final void a(k4.t_2 volleyError) {
        volleyError.printStackTrace();
        TransferCoin activity = this.activity;
        // Needs progressDialog to be set before the request is sent.
        activity.progressDialog.dismiss();
        Toast.makeText(activity, "Check your internet connection", 0).show();
    }
}
