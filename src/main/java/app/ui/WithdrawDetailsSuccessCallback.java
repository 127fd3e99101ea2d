/*
 * Volley success listener for the withdrawal details request. It logs the raw body, closes the
 * progress dialog and passes the parsed JSON to WithdrawDetails.showDetails. If parsing or showing
 * fails with a JSONException, the body is shown through the app's error dialog.
 */
package app.ui;

import android.util.Log;

import com.android.volley.Response;
import com.evveza.androidmatkaa.WithdrawDetails;

import org.json.JSONException;
import org.json.JSONObject;


public final class WithdrawDetailsSuccessCallback implements Response.Listener<String> {
    public final WithdrawDetails details;

    public WithdrawDetailsSuccessCallback(WithdrawDetails details) {
        this.details = details;
    }

    @Override
    public final void onResponse(String response) {
        Log.e("aas", response);
        details.progressDialog.dismiss();
        try {
            // A JSONException here can come from parsing the body or from inside showDetails, and
            // either one leads to the error path.
            details.showDetails(new JSONObject(response));
        } catch (JSONException e) {
            e.printStackTrace();
            try {
                // If the body is valid JSON and showDetails was what failed, this parse succeeds,
                // and the error dialog gets the server's own object.
                AppConstants.showErrorDialog(details, new JSONObject(response));
                details.progressDialog.dismiss();
            } catch (JSONException e2) {
                // If the body is not JSON either, the unknown-error dialog is shown.
                AppConstants.showErrorDialog(details, new JSONObject());
            }
        }
    }
}
