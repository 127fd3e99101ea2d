/*
 * Posts one bet as form fields: number, amount, market, types, a specialGame that is always empty,
 * an optional timing and the stored session token. Replies and failures go to the listeners passed
 * to the constructor.
 */
package app.ui;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;


public final class BetPlaceRequest extends StringRequest {

    public final String number;
    public final String amount;

    public final String market;

    public final String types;

    public final String specialGame;

    public final String timing;

    public final Context context;

    public BetPlaceRequest(String url, r1.ResponseAndErrorListener responseListener, ErrorToastListener errorToastListener, String number, String amount, String market, String types, String timing, Context context) {
        // Method 1 is Volley's POST, so the fields from getParams() form the request body.
        super(1, url, responseListener, errorToastListener);
        this.number = number;
        this.amount = amount;
        this.market = market;
        this.types = types;
        this.specialGame = "";
        this.timing = timing;
        this.context = context;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("number", this.number);
        params.put("amount", this.amount);
        params.put("market", this.market);
        params.put("types", this.types);
        params.put("specialGame", this.specialGame);
        String timing = this.timing;
        // An empty timing leaves the key out entirely instead of sending it blank.
        if (!timing.isEmpty()) {
            params.put("timing", timing);
        }
        // Read from private preferences; gives null if no session has been stored.
        params.put("session", this.context.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("session", null));
        // Holds the text form of the map as built so far, so this entry does not contain itself.
        params.put("params", params.toString());
        return params;
    }
}
