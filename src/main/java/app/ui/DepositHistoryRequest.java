/*
 * Builds the POST request that fetches deposit history, sending only the stored mobile number as a
 * form parameter.
 */
package app.ui;

import com.android.volley.toolbox.StringRequest;
import com.evveza.androidmatkaa.DepositHistory;

import java.util.HashMap;
import java.util.Map;

public final class DepositHistoryRequest extends StringRequest {
    public final DepositHistory activity;

    public DepositHistoryRequest(DepositHistory activity, String url, DepositHistoryResponseListener responseListener, DepositHistoryErrorListener errorListener) {
        // Method 1 is POST in Volley, so the map from getParams is form-encoded into the request
        // body.
        super(1, url, responseListener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        // Mode 0 is MODE_PRIVATE; if no mobile number is stored, the value sent is null.
        params.put("mobile", this.activity.getSharedPreferences("cuevasoft", 0).getString("mobile", null));
        return params;
    }
}
