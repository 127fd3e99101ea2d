/*
 * Network-failure handler for the withdraw details screen: it prints the error, dismisses that
 * screen's progress dialog and shows a short toast about the internet connection.
 */
package app.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evveza.androidmatkaa.WithdrawDetails;

public final class WithdrawDetailsErrorListener implements Response.ErrorListener {
    public final WithdrawDetails activity;

    public WithdrawDetailsErrorListener(WithdrawDetails activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        // The screen's progressDialog must already be set when a failure arrives, or this
        // dereferences null.
        this.activity.progressDialog.dismiss();
        Toast.makeText(this.activity, "Check your internet connection", Toast.LENGTH_SHORT).show();
    }
}
