/*
 * Volley error callback for the withdraw details screen. It prints the stack trace, closes the
 * screen's progress dialog so it does not hang, and shows a connection toast.
 */
package app.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evveza.androidmatkaa.WithdrawDetails;

public final class WithdrawErrorListener4 implements Response.ErrorListener {
    public final WithdrawDetails activity;

    @Override
    public final void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        this.activity.progressDialog.dismiss();
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.activity, "Check your internet connection", 0).show();
    }

    public WithdrawErrorListener4(WithdrawDetails withdrawDetails) {
        this.activity = withdrawDetails;
    }
}
