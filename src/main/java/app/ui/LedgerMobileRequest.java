/*
 * Sends a Volley POST (method 1) for the ledger screen whose only form field is "mobile", read
 * from the "cuevasoft" preferences when Volley builds the body. CategoryListenerImpl receives the
 * reply, and LedgerErrorListener receives any failure. If no number is saved, the field holds a
 * null value.
 */
package app.ui;

import com.android.volley.toolbox.StringRequest;
import com.evveza.androidmatkaa.ledger;

import app.listeners.LedgerErrorListener;
import app.media.CategoryListenerImpl;

import java.util.HashMap;
import java.util.Map;

public final class LedgerMobileRequest extends StringRequest {
    public final ledger activity;

    public LedgerMobileRequest(ledger activity, String url, CategoryListenerImpl listener, LedgerErrorListener errorListener) {
        super(1, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap params = new HashMap();
        params.put("mobile", this.activity.getSharedPreferences("cuevasoft", 0).getString("mobile", null));
        return params;
    }
}
