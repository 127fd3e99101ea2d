package app.ui;

import com.android.volley.toolbox.StringRequest;
import com.evveza.androidmatkaa.deposit_money;

import java.util.HashMap;
import java.util.Map;

/**
 * POST request sending the stored session and the screen's current payment id; the id is read when
 * the body is built, not when the request is made.
 */
public final class DepositRequest3 extends StringRequest {
    public final deposit_money depositScreen;

    public DepositRequest3(deposit_money deposit_moneyVar, String str, j1.c_2 listener, j1.s_2 errorListener) {
        super(1, str, listener, errorListener);
        this.depositScreen = deposit_moneyVar;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> hashMap = new HashMap<>();
        String baseUrl = AppConstants.baseUrl;
        deposit_money m = this.depositScreen;
        hashMap.put("session", m.getSharedPreferences("cuevasoft", 0).getString("session", null));
        hashMap.put("payment_id", m.paymentId);
        return hashMap;
    }
}
