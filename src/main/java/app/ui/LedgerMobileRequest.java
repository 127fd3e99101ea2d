package app.ui;

import com.android.volley.toolbox.StringRequest;
import com.evveza.androidmatkaa.ledger;

import app.listeners.LedgerErrorListener;
import app.media.CategoryListenerImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * A request with method 1 (POST) that posts the stored mobile number as its only form field.
 */
public final class LedgerMobileRequest extends StringRequest {
    public final ledger activity;

    public LedgerMobileRequest(ledger ledger, String str, CategoryListenerImpl categoryListenerImpl, LedgerErrorListener ledgerErrorListener) {
        super(1, str, categoryListenerImpl, ledgerErrorListener);
        this.activity = ledger;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap hashMap = new HashMap();
        // A missing mobile number sends a null value.
        hashMap.put("mobile", this.activity.getSharedPreferences("cuevasoft", 0).getString("mobile", (String) null));
        return hashMap;
    }
}
