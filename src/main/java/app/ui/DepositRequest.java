package app.ui;

import com.android.volley.toolbox.StringRequest;
import com.evveza.androidmatkaa.transactions;

import java.util.HashMap;
import java.util.Map;

/**
 * POST request (method 1) that asks for the user's deposit transactions.
 */
public final class DepositRequest extends StringRequest {
    public final transactions activity;

    public DepositRequest(transactions transactionsVar, String str, TransactionsResponseListener TransactionsResponseListener, NoInternetErrorListener noInternetErrorListener) {
        super(1, str, TransactionsResponseListener, noInternetErrorListener);
        this.activity = transactionsVar;
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> hashMap = new HashMap<>();
        // When no session is stored the value is null.
        hashMap.put("session", this.activity.getSharedPreferences("cuevasoft", 0).getString("session", null));
        hashMap.put("type", "deposit");
        return hashMap;
    }
}
