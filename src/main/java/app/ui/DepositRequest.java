/*
 * POST request for the transactions screen that sends the saved session token, with type
 * "deposit", as form parameters.
 */
package app.ui;

import com.android.volley.toolbox.StringRequest;
import com.evveza.androidmatkaa.transactions;

import java.util.HashMap;
import java.util.Map;

public final class DepositRequest extends StringRequest {
    public final transactions activity;

    public DepositRequest(transactions activity, String url, TransactionsResponseListener listener, NoInternetErrorListener errorListener) {
        // Method 1 is Volley's POST, so getParams supplies the form body.
        super(1, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // When no session is saved, the value sent is null.
        params.put("session", this.activity.getSharedPreferences("cuevasoft", 0).getString("session", null));
        params.put("type", "deposit");
        return params;
    }
}
