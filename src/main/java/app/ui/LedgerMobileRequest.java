package app.ui;

import com.evveza.androidmatkaa.ledger;

import app.listeners.CategoryListenerImpl;
import app.listeners.LedgerErrorListener;

import java.util.HashMap;
import java.util.Map;

/**
 * A request with method 1 (POST) that posts the stored mobile number as its only form field.
 */
public final class LedgerMobileRequest extends l4.i_2 {
    public final ledger activity;

    public LedgerMobileRequest(ledger ledger, String str, CategoryListenerImpl categoryListenerImpl, LedgerErrorListener ledgerErrorListener) {
        super(1, str, categoryListenerImpl, ledgerErrorListener);
        this.activity = ledger;
    }

    @Override
    public final Map<String, String> m() {
        HashMap hashMap = new HashMap();
        String prefix = AppConstants.prefix;
        // A missing mobile number sends a null value.
        hashMap.put("mobile", this.activity.getSharedPreferences("cuevasoft", 0).getString("mobile", (String) null));
        return hashMap;
    }
}
