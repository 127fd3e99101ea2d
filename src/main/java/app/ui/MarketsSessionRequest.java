package app.ui;

import com.android.volley.toolbox.StringRequest;
import app.input.ResponseHandler;
import app.media.CategoryListenerImpl;

import com.evveza.androidmatkaa.DelhiJodiMarkets;

import java.util.HashMap;
import java.util.Map;

/**
 * POSTs (method 1) the stored session token for the Delhi jodi markets screen.
 */
public final class MarketsSessionRequest extends StringRequest {
    public final DelhiJodiMarkets markets;

    public MarketsSessionRequest(DelhiJodiMarkets delhiJodiMarkets, String str, ResponseHandler responseHandler, CategoryListenerImpl errorListener) {
        super(1, str, responseHandler, errorListener);
        this.markets = delhiJodiMarkets;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap hashMap = new HashMap();
        // If no session has been saved, the value put here is null.
        hashMap.put("session", this.markets.getSharedPreferences("cuevasoft", 0).getString("session", null));
        return hashMap;
    }
}
