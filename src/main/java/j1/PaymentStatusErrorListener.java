/*
 * Handles a failed payment status request on deposit_money: it prints the error, closes the
 * activity's progress dialog and shows a retry toast.
 */
package j1;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evveza.androidmatkaa.deposit_money;

/** Network failure of the payment status request. */
public final class PaymentStatusErrorListener implements Response.ErrorListener {
    public final deposit_money activity;

    public PaymentStatusErrorListener(deposit_money activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        // Every Volley failure ends here, so the dialog must be closed here or it would stay on
        // screen.
        activity.progressDialog.dismiss();
        Toast.makeText(activity, "Some error occurred, Try again", Toast.LENGTH_SHORT).show();
    }
}
