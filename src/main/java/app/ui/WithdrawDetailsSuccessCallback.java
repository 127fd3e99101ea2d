package app.ui;

import android.util.Log;

import com.evveza.androidmatkaa.WithdrawDetails;

import org.json.JSONException;
import org.json.JSONObject;

import network.NetworkRequest;

/**
 * Handles the withdraw details response; the progress dialog is hidden before parsing.
 */
public final class WithdrawDetailsSuccessCallback implements NetworkRequest.SuccessListener {
    public final WithdrawDetails details;

    public WithdrawDetailsSuccessCallback(WithdrawDetails details) {
        this.details = details;
    }

    @Override
    public final void onResponse(Object responseObj) {
        String response = (String) responseObj;
        Log.e("aas", response);
        details.progressDialog.hideDialog();
        try {
            details.showDetails(new JSONObject(response));
        } catch (JSONException e) {
            e.printStackTrace();
            String baseUrl = AppHelper.baseUrl;
            try {
                AppHelper.showErrorDialog(details, new JSONObject(response));
                details.progressDialog.hideDialog();
            } catch (JSONException e2) {
                // If the body is not JSON either, the parse failure is rethrown unchecked.
                throw new RuntimeException(e2);
            }
        }
    }
}
