/*
 * Volley error handler for the transactions screen: it logs the error, closes the progress dialog
 * and shows a connection toast.
 */
package app.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evveza.androidmatkaa.transactions;

public final class NoInternetErrorListener implements Response.ErrorListener {
    public final transactions activity;

    public NoInternetErrorListener(transactions activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        error.printStackTrace();

        transactions transactionsActivity = this.activity;
        transactionsActivity.progressDialog.dismiss();

        // The same toast appears for every error, whether or not it came from connectivity.
        Toast.makeText(transactionsActivity, "Check your internet connection", Toast.LENGTH_SHORT).show();
    }
}
