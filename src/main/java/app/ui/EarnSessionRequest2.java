/*
 * Volley POST (method 1) to the apply-referral endpoint. Its form fields are the session stored
 * under "session" in the "cuevasoft" preferences and the referral code given at construction.
 */
package app.ui;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.evveza.androidmatkaa.earn;

import java.util.HashMap;
import java.util.Map;

/** POST of a referral code entered on the earn screen, with the stored session. */
public final class EarnSessionRequest2 extends StringRequest {
    public final earn activity;
    public final String referralCode;

    public EarnSessionRequest2(earn activity, String referralCode, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(1, AppConstants.apiUrl + "apply-referral", listener, errorListener);
        this.activity = activity;
        this.referralCode = referralCode;
    }

    @Override
    public Map<String, String> getParams() {
        HashMap<String, String> map = new HashMap<>();
        // Read when Volley builds the body, not at construction, so the session current at send
        // time is used.
        map.put("session", activity.getSharedPreferences("cuevasoft", 0).getString("session", null));
        map.put("code", referralCode);
        return map;
    }
}
