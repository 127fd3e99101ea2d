/*
 * Sends one bet group to the server as a POST form. The constructor passes method 1, which is POST
 * in Volley, along with the response and error listeners. When Volley sends the request it calls
 * getParams, which builds the form from the group's fields and stored preferences.
 */
package app.ui;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;
import com.evveza.androidmatkaa.BettingGroup;

import java.util.HashMap;
import java.util.Map;

public final class BettingRequest extends StringRequest {
    public final BettingGroup group;

    public BettingRequest(BettingGroup group, String url, BidResponseListener bidResponseListener, BetErrorListener betErrorListener) {
        super(1, url, bidResponseListener, betErrorListener);
        this.group = group;
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("number", this.group.numbers);
        params.put("amount", this.group.amounts);
        params.put("bazar", this.group.market);
        // The total goes out as its decimal text, so a total of 250 is sent as "250".
        params.put("total", "" + this.group.total);
        params.put("game", this.group.game);
        params.put("types", this.group.types);
        // The mobile number is read from the group's own preferences object. The session below is
        // read from the shared preferences file named cuevasoft, so either value is null if it was
        // never stored.
        params.put("mobile", this.group.preferences.getString("mobile", null));
        // The timing key is added only when timing is non-empty, so groups without one send no
        // timing key at all. A null timing throws here.
        if (!this.group.timing.equals("")) {
            params.put("timing", this.group.timing);
        }
        params.put("session", this.group.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("session", null));
        return params;
    }
}
