/*
 * Posts the stored login session to ask for withdrawal details. The session is read from the
 * WithdrawDetails object's preferences when Volley builds the body.
 */
package app.ui;

import com.android.volley.toolbox.StringRequest;
import com.evveza.androidmatkaa.WithdrawDetails;

import java.util.HashMap;
import java.util.Map;


public final class WithdrawDetailsRequest3 extends StringRequest {
    public final WithdrawDetails details;

    public WithdrawDetailsRequest3(WithdrawDetails details, String url, WithdrawResponseListener2 listener, WithdrawErrorListener4 errorListener) {
        super(1, url, listener, errorListener);
        this.details = details;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        // The session is taken from the preferences held by the details object, not read from a
        // context here. It is null when no session is stored.
        params.put("session", this.details.prefs.getString("session", null));
        return params;
    }
}
