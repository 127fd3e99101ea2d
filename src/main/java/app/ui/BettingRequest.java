package app.ui;

import com.android.volley.toolbox.StringRequest;
import com.evveza.androidmatkaa.BettingGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * POST request (method 1) that submits a bet from BettingGroup as form fields.
 */
public final class BettingRequest extends StringRequest {
    public final BettingGroup group;

    public BettingRequest(BettingGroup bettingGroup, String str, BidResponseListener bidResponseListener, BetErrorListener betErrorListener) {
        super(1, str, bidResponseListener, betErrorListener);
        this.group = bettingGroup;
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("number", this.group.numbers);
        hashMap.put("amount", this.group.amounts);
        hashMap.put("bazar", this.group.market);
        hashMap.put("total", "" + this.group.total);
        hashMap.put("game", this.group.game);
        hashMap.put("types", this.group.types);
        // Falls back to null when no mobile number has been stored.
        hashMap.put("mobile", this.group.preferences.getString("mobile", null));
        // The timing field is sent only when it is not empty. A null timing throws
        // NullPointerException here.
        if (!this.group.timing.equals("")) {
            hashMap.put("timing", this.group.timing);
        }
        // The session comes from the "cuevasoft" preferences file, which is separate from
        // group.preferences, used above for the mobile number.
        hashMap.put("session", this.group.getSharedPreferences("cuevasoft", 0).getString("session", null));
        return hashMap;
    }
}
