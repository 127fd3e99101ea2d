package app.ui;

import com.android.volley.toolbox.StringRequest;
import com.evveza.androidmatkaa.WithdrawDetails;

import java.util.HashMap;
import java.util.Map;

/**
 * Posts the bank and wallet details as one form with mode "bank".
 */
public final class BankDetailsRequest extends StringRequest {

    public final WithdrawDetails activity;

    public BankDetailsRequest(WithdrawDetails cx, String url, WithdrawResponseListener listener, WithdrawDetailsErrorListener errorListener) {
        super(1, url, listener, errorListener);
        activity = cx;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> map = new HashMap<>();
        WithdrawDetails w = activity;
        // The session comes from the activity's prefs and is null if none is stored.
        map.put("session", w.prefs.getString("session", null));
        // Fields are sent as typed, with no trimming and no check for empty values.
        map.put("ifsc", w.ifscInput.getText().toString());
        map.put("name", w.nameInput.getText().toString());
        map.put("acno", w.accountNumberInput.getText().toString());
        map.put("bank", w.bankInput.getText().toString());
        map.put("branch", w.branchInput.getText().toString());
        map.put("paytm", w.paytmInput.getText().toString());
        map.put("phonepe", w.phonepeInput.getText().toString());
        map.put("gpay", w.gpayInput.getText().toString());
        map.put("upi", w.upiInput.getText().toString());
        map.put("mode", "bank");
        return map;
    }

}
