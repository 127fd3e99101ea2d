/*
 * Volley error callback for the bank history request: it prints the stack trace, dismisses the
 * activity's loading dialog, and shows a short toast asking the user to check the internet
 * connection.
 */
package app.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evveza.androidmatkaa.bank_history;

public final class BankHistoryErrorListener implements Response.ErrorListener {
    public final bank_history history;

    public BankHistoryErrorListener(bank_history history) {
        this.history = history;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        history.loadingDialog.dismiss();
        Toast.makeText(history, "Check your internet connection", Toast.LENGTH_SHORT).show();
    }
}
