/*
 * Volley POST request that sends a deposit reference to the server. The form body combines the
 * hashKey and hash held by the deposit_money activity, the session token stored in the "cuevasoft"
 * preferences, and the ref_no and ref_id passed in at construction.
 */
package app.ui;

import com.android.volley.toolbox.StringRequest;
import com.evveza.androidmatkaa.deposit_money;

import java.util.HashMap;
import java.util.Map;


public class DepositRequest2 extends StringRequest {
    public final deposit_money activity;
    public final String refNo;
    public final String refId;

    public DepositRequest2(deposit_money activity, String url, DepositResponseListener listener, DepositErrorListener errorListener, String refNo, String refId) {
        // Method 1 is Volley's POST, so the map from getParams is sent as a form-encoded body.
        super(1, url, listener, errorListener);
        this.activity = activity;
        this.refNo = refNo;
        this.refId = refId;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("hash_key", activity.hashKey);
        params.put("hash", activity.hash);
        // The session is read when Volley asks for the body, so it reflects whatever is stored at
        // send time, not at construction.
        String session = activity.getSharedPreferences("cuevasoft", 0).getString("session", null);
        params.put("session", session);
        params.put("ref_no", refNo);
        params.put("ref_id", refId);
        return params;
    }
}
