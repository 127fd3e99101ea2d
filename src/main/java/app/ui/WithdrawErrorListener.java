/*
 * On a failed withdraw request, prints the error, dismisses the withdraw screen's progress dialog
 * and shows a short toast asking the user to check their internet connection.
 */
package app.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evveza.androidmatkaa.withdraw;

public final class WithdrawErrorListener implements Response.ErrorListener {
    public final withdraw activity;

    public WithdrawErrorListener(withdraw activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        withdraw activity = this.activity;
        activity.progressDialog.dismiss();
        Toast.makeText(activity, "Check your internet connection", 0).show();
    }
}
