/*
 * Volley error handler for the withdraw requests screen. It prints the stack trace, closes the
 * screen's progress dialog and shows a short toast asking the user to check the connection.
 */
package app.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evveza.androidmatkaa.WithdrawRequests;

public final class WithdrawErrorListener3 implements Response.ErrorListener {
    public final WithdrawRequests activity;

    public WithdrawErrorListener3(WithdrawRequests withdrawRequests) {
        this.activity = withdrawRequests;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        WithdrawRequests withdrawRequests = this.activity;
        withdrawRequests.progressDialog.dismiss();
        // Every failure, whatever its cause, ends with the same toast.
        Toast.makeText(withdrawRequests, "Check your internet connection", 0).show();
    }
}
