package app.ui;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;


/**
 * POST request that places a bet. Its fields are sent as form parameters.
 */
public final class BetPlaceRequest extends StringRequest {

    public final String number;
    public final String amount;

    public final String market;

    public final String types;

    public final String specialGame;

    public final String timing;

    public final Context context;

    public BetPlaceRequest(String str, r1.z_2 responseListener, ErrorToastListener errorToastListener, String str2, String str3, String str4, String str5, String str6, Context context) {
        super(1, str, responseListener, errorToastListener);
        this.number = str2;
        this.amount = str3;
        this.market = str4;
        this.types = str5;
        // specialGame is always empty, whatever the caller passes.
        this.specialGame = "";
        this.timing = str6;
        this.context = context;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("number", this.number);
        hashMap.put("amount", this.amount);
        hashMap.put("market", this.market);
        hashMap.put("types", this.types);
        hashMap.put("specialGame", this.specialGame);
        String str = this.timing;
        // timing is sent only when non-empty. A null timing would throw here.
        if (!str.isEmpty()) {
            hashMap.put("timing", str);
        }
        hashMap.put("session", this.context.getSharedPreferences("cuevasoft", 0).getString("session", null));
        // "params" holds a string dump of the map built so far, including the session, so it must
        // be added last to include every other field.
        hashMap.put("params", hashMap.toString());
        return hashMap;
    }
}
