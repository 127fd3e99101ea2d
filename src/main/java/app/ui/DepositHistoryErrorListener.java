/*
 * Handles a failed deposit-history request: prints the Volley error, closes the DepositHistory
 * screen's progress dialog and shows the same connection toast for every error type.
 */
package app.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evveza.androidmatkaa.DepositHistory;

public final class DepositHistoryErrorListener implements Response.ErrorListener {
    public final DepositHistory activity;

    public DepositHistoryErrorListener(DepositHistory activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        DepositHistory activity = this.activity;
        activity.progressDialog.dismiss();
        Toast.makeText(activity, "Check your internet connection", Toast.LENGTH_SHORT).show();
    }
}
