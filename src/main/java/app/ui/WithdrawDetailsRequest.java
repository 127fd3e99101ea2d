/*
 * POSTs the session token, taken from WithdrawDetails' prefs, together with the id given at
 * construction; replies go to the listeners passed to the constructor.
 */
package app.ui;

import com.android.volley.toolbox.StringRequest;
import com.evveza.androidmatkaa.WithdrawDetails;

import java.util.HashMap;
import java.util.Map;

public final class WithdrawDetailsRequest extends StringRequest {
    public final WithdrawDetails activity;
    public final String id;

    public WithdrawDetailsRequest(WithdrawDetails activity, String url, WithdrawDetailsResponseListener2 listener, WithdrawDetailsErrorListener2 errorListener, String id) {
        super(1, url, listener, errorListener);
        this.activity = activity;
        this.id = id;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("session", this.activity.prefs.getString("session", null));
        params.put("id", this.id);
        return params;
    }
}
