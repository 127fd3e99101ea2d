/*
 * POST request (Volley method 1) for the Delhi jodi markets screen. Its only form field is the
 * stored session token, read from shared preferences when Volley asks for the parameters.
 */
package app.ui;

import com.android.volley.toolbox.StringRequest;
import app.input.ResponseHandler;
import app.media.CategoryListenerImpl;

import com.evveza.androidmatkaa.DelhiJodiMarkets;

import java.util.HashMap;
import java.util.Map;

public final class MarketsSessionRequest extends StringRequest {
    public final DelhiJodiMarkets markets;

    public MarketsSessionRequest(DelhiJodiMarkets activity, String url, ResponseHandler listener, CategoryListenerImpl errorListener) {
        super(1, url, listener, errorListener);
        this.markets = activity;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap params = new HashMap();
        // If no session was ever saved, the value sent is null.
        params.put("session", this.markets.getSharedPreferences("cuevasoft", 0).getString("session", null));
        return params;
    }
}
