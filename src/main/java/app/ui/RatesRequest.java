/*
 * POST request for the game_Rates screen whose only form parameter is the session token saved in
 * the "cuevasoft" preferences.
 */
package app.ui;

import com.android.volley.toolbox.StringRequest;
import com.evveza.androidmatkaa.game_Rates;

import java.util.HashMap;
import java.util.Map;

public final class RatesRequest extends StringRequest {
    public final game_Rates ratesActivity;

    public RatesRequest(game_Rates activity, String url, GameRatesResponseListener listener, GameRatesErrorListener errorListener) {
        super(1, url, listener, errorListener);
        this.ratesActivity = activity;
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // Mode 0 is Context.MODE_PRIVATE, the same file that a "Session expired" reply clears,
        // after which the session value sent is null.
        params.put("session", this.ratesActivity.getSharedPreferences("cuevasoft", 0).getString("session", null));
        return params;
    }
}
