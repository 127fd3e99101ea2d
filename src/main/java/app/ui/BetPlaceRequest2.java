/*
 * Builds the POST form body for placing a bet from the number, amount, market, game type and
 * optional timing given at construction. It adds the stored login session and the device's Android
 * ID at the moment Volley asks for the parameters.
 */
package app.ui;

import android.content.Context;
import android.provider.Settings;

import com.android.volley.toolbox.StringRequest;

import handlers.DialogResponseCallback;

import java.util.HashMap;
import java.util.Map;

public final class BetPlaceRequest2 extends StringRequest {

    public final String number;

    public final String amount;

    public final String market;

    public final String types;

    public final String specialGame;

    public final String timing;
    public final Context context;

    public BetPlaceRequest2(String url, DialogResponseCallback betPlaceResponseListener, ConnectionErrorListener connectionErrorListener, String number, String amount, String market, String types, String timing, Context context) {
        // In Volley, method 1 is POST, so getParams is used as the form body.
        super(1, url, betPlaceResponseListener, connectionErrorListener);
        this.number = number;
        this.amount = amount;
        this.market = market;
        this.types = types;
        // This constructor never takes a special game value, so the field always holds the empty
        // string.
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
        // The timing key is left out entirely when timing is empty. Timing must not be null,
        // because isEmpty is called on it.
        if (!timing.isEmpty()) {
            params.put("timing", timing);
        }
        // The session is read from the "cuevasoft" preferences each time the body is built, so a
        // session saved after construction is still picked up. It is null if none is stored.
        params.put("session", this.context.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("session", null));
        // This stores a string snapshot of the map as it stands at this point, so it contains
        // every key put above but not deviceid. HashMap gives no fixed key order in that string.
        params.put("params", params.toString());
        params.put("deviceid", Settings.Secure.getString(this.context.getContentResolver(), "android_id"));
        return params;
    }
}
