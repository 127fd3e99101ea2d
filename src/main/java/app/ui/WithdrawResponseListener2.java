/*
 * Volley listener that parses the withdrawal reply and hands the resulting JSON object to
 * WithdrawDetails.handleResponse.
 */
package app.ui;

import com.android.volley.Response;
import com.evveza.androidmatkaa.WithdrawDetails;

import org.json.JSONException;
import org.json.JSONObject;

public final class WithdrawResponseListener2 implements Response.Listener<String> {
    public final WithdrawDetails details;

    /**
     * The loading dialog is dismissed before parsing, so it closes even when the response is bad JSON.
     */
    @Override
    public final void onResponse(String response) {
        WithdrawDetails withdrawDetails = this.details;
        withdrawDetails.progressDialog.dismiss();
        try {
            withdrawDetails.handleResponse(new JSONObject(response));
        } catch (JSONException e) {
            e.printStackTrace();
            // A reply that cannot be parsed fails again here, so the dialog falls back to an empty
            // object.
            try {
                AppConstants.showErrorDialog(withdrawDetails, new JSONObject(response));
                withdrawDetails.progressDialog.dismiss();
            } catch (JSONException e2) {
                AppConstants.showErrorDialog(withdrawDetails, new JSONObject());
            }
        }
    }

    public WithdrawResponseListener2(WithdrawDetails withdrawDetails) {
        this.details = withdrawDetails;
    }
}
