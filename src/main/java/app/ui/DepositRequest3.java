/*
 * Volley POST request for the deposit_money screen that sends the saved session token and the
 * activity's paymentId. Both are read only when Volley asks for the form body, so paymentId must
 * be set on the activity before the request is sent.
 */
package app.ui;

import com.android.volley.toolbox.StringRequest;
import com.evveza.androidmatkaa.deposit_money;

import java.util.HashMap;
import java.util.Map;

public final class DepositRequest3 extends StringRequest {
    public final deposit_money activity;

    public DepositRequest3(deposit_money activity, String url, j1.PaymentStatusResponseListener listener, j1.PaymentStatusErrorListener errorListener) {
        super(1, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        deposit_money activity = this.activity;
        params.put("session", activity.getSharedPreferences("cuevasoft", 0).getString("session", null));
        params.put("payment_id", activity.paymentId);
        return params;
    }
}
