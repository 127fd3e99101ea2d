/*
 * Builds a form-encoded POST that sends the bank, wallet and UPI payout details typed on
 * WithdrawDetails, together with the stored session token. Volley calls getParams when it writes
 * the body, so the inputs are read at send time rather than at construction. Replies go to
 * WithdrawResponseListener and failures to WithdrawDetailsErrorListener.
 */
package app.ui;

import com.android.volley.toolbox.StringRequest;
import com.evveza.androidmatkaa.WithdrawDetails;

import java.util.HashMap;
import java.util.Map;

public final class BankDetailsRequest extends StringRequest {

    public final WithdrawDetails activity;

    public BankDetailsRequest(WithdrawDetails withdrawDetails, String url, WithdrawResponseListener listener, WithdrawDetailsErrorListener errorListener) {
        // Method 1 is Volley's POST, which is what turns the getParams map into the request body.
        super(1, url, listener, errorListener);
        activity = withdrawDetails;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> map = new HashMap<>();
        WithdrawDetails details = activity;
        // When no session has been saved, the value put here is null.
        map.put("session", details.prefs.getString("session", null));
        map.put("ifsc", details.ifscInput.getText().toString());
        map.put("name", details.nameInput.getText().toString());
        map.put("acno", details.accountNumberInput.getText().toString());
        map.put("bank", details.bankInput.getText().toString());
        map.put("branch", details.branchInput.getText().toString());
        map.put("paytm", details.paytmInput.getText().toString());
        map.put("phonepe", details.phonepeInput.getText().toString());
        map.put("gpay", details.gpayInput.getText().toString());
        map.put("upi", details.upiInput.getText().toString());
        map.put("mode", "bank");
        return map;
    }

}
