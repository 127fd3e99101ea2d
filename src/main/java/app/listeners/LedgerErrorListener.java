/*
 * Handles a failed ledger request: logs the error, closes the ledger screen's progress dialog so
 * the screen is usable again, and shows a short connection toast.
 */
package app.listeners;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evveza.androidmatkaa.ledger;

/** Network failure of the ledger request. */
public final class LedgerErrorListener implements Response.ErrorListener {
    public final ledger activity;

    public LedgerErrorListener(ledger activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        activity.progressDialog.dismiss();
        Toast.makeText(activity, "Check your internet connection", Toast.LENGTH_SHORT).show();
    }
}
