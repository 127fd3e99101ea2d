/*
 * POST for a withdrawal. It sends the session token, the amount typed on the withdraw screen and a
 * request for the "withdraw_rules" content. Replies go to WithdrawDialogController and failures go
 * to WithdrawErrorListener.
 */
package app.ui;

import android.util.Log;

import com.android.volley.toolbox.StringRequest;
import com.evveza.androidmatkaa.withdraw;

import java.util.HashMap;
import java.util.Map;

public final class WithdrawRequest extends StringRequest {

    public final withdraw activity;

    public WithdrawRequest(withdraw activity, String url, WithdrawDialogController listener, WithdrawErrorListener errorListener) {
        super(1, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        withdraw activity = this.activity;
        params.put("session", activity.getSharedPreferences("cuevasoft", 0).getString("session", null));
        // The text is read when Volley builds the body; an empty input sends an empty string.
        params.put("amount", activity.amountInput.getText().toString());
        params.put("getContent", "withdraw_rules");
        // Only the keys are logged, not their values.
        Log.e("params", params.keySet().toString());
        return params;
    }
}
