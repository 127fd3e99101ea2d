package app.ui;

import com.android.volley.toolbox.StringRequest;
import com.evveza.androidmatkaa.rate;

import java.util.HashMap;
import java.util.Map;


/**
 * POST (method 1) whose only form field is the stored session token.
 */
public final class SessionRequest extends StringRequest {
    public final rate activity;

    public SessionRequest(rate activity2, String str, RateResponseListener responseListener, RateErrorListener errorListener) {
        super(1, str, responseListener, errorListener);
        this.activity = activity2;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> hashMap = new HashMap<>();
        // If no session is stored the value is null; nothing here checks for it.
        hashMap.put("session", this.activity.getSharedPreferences("cuevasoft", 0).getString("session", null));
        return hashMap;
    }
}
