package app.ui;

import com.android.volley.toolbox.StringRequest;
import com.evveza.androidmatkaa.game_Rates;

import java.util.HashMap;
import java.util.Map;

/**
 * POST request (method 1) for game rates; the session is its only form field.
 */
public final class RatesRequest extends StringRequest {
    public final game_Rates ratesActivity;

    public RatesRequest(game_Rates game_rates, String str, GameRatesResponseListener RatesRequestResponseListener, GameRatesErrorListener RatesRequestErrorListener) {
        super(1, str, RatesRequestResponseListener, RatesRequestErrorListener);
        this.ratesActivity = game_rates;
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> hashMap = new HashMap<>();
        // When no session is stored the value is null.
        hashMap.put("session", this.ratesActivity.getSharedPreferences("cuevasoft", 0).getString("session", null));
        return hashMap;
    }
}
