/*
 * Volley POST request (method 1) for the bank history screen. Its form body carries only the
 * session token from the cuevasoft preferences, and replies go to the two listeners passed in.
 */
package app.ui;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;
import com.evveza.androidmatkaa.bank_history;

import java.util.HashMap;
import java.util.Map;

public final class BankHistoryRequest extends StringRequest {
    public final bank_history bankHistory;

    public BankHistoryRequest(bank_history activity, String url, q1.DeletedBanksResponseListener listener, BankHistoryErrorListener errorListener) {
        super(1, url, listener, errorListener);
        this.bankHistory = activity;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        String baseUrl = AppConstants.baseUrl;
        // The session is read when Volley asks for the body, not at construction, so a session
        // saved after the request object was built is still used.
        params.put("session", this.bankHistory.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("session", null));
        return params;
    }
}
