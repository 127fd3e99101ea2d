/*
 * Volley POST request for the WithdrawDetails screen. It sends the session token from the screen's
 * prefs and the requestId given at construction, and success and error replies go to the two
 * listeners passed in.
 */
package app.ui;

import com.android.volley.toolbox.StringRequest;
import com.evveza.androidmatkaa.WithdrawDetails;

import java.util.HashMap;
import java.util.Map;

public final class WithdrawDetailsRequest4 extends StringRequest {
    public final WithdrawDetails detailsScreen;
    public final String requestId;

    public WithdrawDetailsRequest4(WithdrawDetails detailsScreen, String url, WithdrawDetailsSuccessCallback listener, WithdrawErrorListener5 errorListener, String requestId) {
        super(1, url, listener, errorListener);
        this.detailsScreen = detailsScreen;
        // The id is fixed per request object, so each withdraw id needs its own request.
        this.requestId = requestId;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("session", this.detailsScreen.prefs.getString("session", null));
        params.put("id", this.requestId);
        return params;
    }
}
