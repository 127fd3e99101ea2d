/*
 * Volley error handler for the withdraw screen. It prints the stack trace, dismisses the progress
 * dialog and shows a short connection toast.
 */
package app.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evveza.androidmatkaa.withdraw;

public final class WithdrawErrorListener6 implements Response.ErrorListener {
    public final withdraw withdrawActivity;

    public WithdrawErrorListener6(withdraw withdrawActivity) {
        this.withdrawActivity = withdrawActivity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        withdraw activity = this.withdrawActivity;
        activity.progressDialog.dismiss();
        // Duration 0 is Toast.LENGTH_SHORT, and the same message appears for any error type.
        Toast.makeText(activity, "Check your internet connection", 0).show();
    }
}
