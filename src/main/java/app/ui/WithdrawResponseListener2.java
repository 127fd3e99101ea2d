package app.ui;

import com.evveza.androidmatkaa.WithdrawDetails;

import org.json.JSONException;
import org.json.JSONObject;

public final class WithdrawResponseListener2 implements k4.p_2.b_2 {
    public final WithdrawDetails details;

    /**
     * The loading dialog is dismissed before parsing, so it closes even when the body is bad JSON.
     */
    public final void e(Object response) {
        String body = (String) response;
        WithdrawDetails withdrawDetails = this.details;
        withdrawDetails.loadingDialog.a();
        try {
            withdrawDetails.handleResponse(new JSONObject(body));
        } catch (JSONException e) {
            e.printStackTrace();
            String baseUrl = AppHelper.baseUrl;
            try {
                AppHelper.showErrorDialog(withdrawDetails, new JSONObject(body));
                withdrawDetails.loadingDialog.a();
            } catch (JSONException e2) {
                throw new RuntimeException(e2);
            }
        }
    }

    public WithdrawResponseListener2(WithdrawDetails withdrawDetails) {
        this.details = withdrawDetails;
    }
}
