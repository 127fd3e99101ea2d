/*
 * Volley string request for the rate screen. It posts the stored session value as its only form
 * parameter and delivers replies to the given rate listeners.
 */
package app.ui;

import com.android.volley.toolbox.StringRequest;
import com.evveza.androidmatkaa.rate;

import java.util.HashMap;
import java.util.Map;


public final class SessionRequest extends StringRequest {
    public final rate activity;

    public SessionRequest(rate activity, String url, RateResponseListener responseListener, RateErrorListener errorListener) {
        // Method 1 is Volley's Request.Method.POST, so getParams is sent as the request body.
        super(1, url, responseListener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        // With no stored session, the value sent is null.
        params.put("session", this.activity.getSharedPreferences("cuevasoft", 0).getString("session", null));
        return params;
    }
}
