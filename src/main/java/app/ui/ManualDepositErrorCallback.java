/*
 * Volley error listener for the manual deposit request. It prints the error, closes the activity's
 * progress dialog and shows a short toast asking the user to check their connection.
 */
package app.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evveza.androidmatkaa.manual_deposit;


public final class ManualDepositErrorCallback implements Response.ErrorListener {
    public final manual_deposit activity;

    public ManualDepositErrorCallback(manual_deposit activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        // The progress dialog is dismissed before the toast so that the screen is usable again
        // after a failed request.
        activity.progressDialog.dismiss();
        Toast.makeText(activity, "Check your internet connection", Toast.LENGTH_SHORT).show();
    }
}
