/*
 * On a failed coin-transfer request, prints the stack trace, dismisses the transfer screen's
 * progress dialog and shows a short toast asking the user to check the connection.
 */
package app.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evveza.androidmatkaa.TransferCoin;

public final class TransferCoinErrorListener implements Response.ErrorListener {
    public final TransferCoin activity;

    public TransferCoinErrorListener(TransferCoin activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        TransferCoin activity = this.activity;
        activity.progressDialog.dismiss();
        // 0 is Toast.LENGTH_SHORT.
        Toast.makeText(activity, "Check your internet connection", 0).show();
    }
}
