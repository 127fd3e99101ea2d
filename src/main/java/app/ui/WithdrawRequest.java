package app.ui;

import android.util.Log;

import com.android.volley.toolbox.StringRequest;
import com.evveza.androidmatkaa.withdraw;

import java.util.HashMap;
import java.util.Map;

/**
 * POST request that submits a withdraw amount together with session and the withdraw_rules content
 * key.
 */
public final class WithdrawRequest extends StringRequest {

    public final withdraw activity;

    public WithdrawRequest(withdraw activity, String str, WithdrawDialogController withdrawDialogController, WithdrawErrorListener withdrawErrorListener) {
        super(1, str, withdrawDialogController, withdrawErrorListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> hashMap = new HashMap<>();
        String str = AppConstants.baseUrl;
        withdraw activity = this.activity;
        hashMap.put("session", activity.getSharedPreferences("cuevasoft", 0).getString("session", null));
        // The amount is sent as typed, without a check in this method.
        hashMap.put("amount", activity.amountInput.getText().toString());
        hashMap.put("getContent", "withdraw_rules");
        // Only the key names are logged, not the values.
        Log.e("params", hashMap.keySet().toString());
        return hashMap;
    }
}
