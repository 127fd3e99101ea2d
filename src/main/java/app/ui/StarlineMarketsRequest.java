/*
 * Builds the POST request that loads starline markets, sending only the stored session as a form
 * parameter.
 */
package app.ui;

import com.android.volley.toolbox.StringRequest;
import com.evveza.androidmatkaa.starline_markets;

import java.util.HashMap;
import java.util.Map;

public final class StarlineMarketsRequest extends StringRequest {
    public final starline_markets activity;

    public StarlineMarketsRequest(starline_markets activity, String url, StarlineMarketsResponseListener responseListener, StarlineErrorListener errorListener) {
        // Method 1 is POST, so the session is sent in the form body rather than the URL.
        super(1, url, responseListener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        // Mode 0 is MODE_PRIVATE; with no stored session, null is sent.
        params.put("session", this.activity.getSharedPreferences("cuevasoft", 0).getString("session", null));
        return params;
    }
}
