/*
 * Volley error callback for the withdraw details request: it prints the stack trace, dismisses the
 * screen's progress dialog, and shows a short toast asking the user to check the internet
 * connection.
 */
package app.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evveza.androidmatkaa.WithdrawDetails;

public final class WithdrawErrorListener5 implements Response.ErrorListener {
    public final WithdrawDetails details;

    public WithdrawErrorListener5(WithdrawDetails details) {
        this.details = details;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        details.progressDialog.dismiss();
        Toast.makeText(details, "Check your internet connection", Toast.LENGTH_SHORT).show();
    }
}
