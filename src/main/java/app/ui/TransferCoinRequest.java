/*
 * POST for a coin transfer. It sends the stored mobile and session from private preferences, plus
 * the amount, mobile and password inputs from the transfer screen. Replies go to the
 * ExitDialogHost and failures go to TransferCoinErrorListener.
 */
package app.ui;

import com.android.volley.toolbox.StringRequest;
import com.evveza.androidmatkaa.TransferCoin;

import java.util.HashMap;
import java.util.Map;

public final class TransferCoinRequest extends StringRequest {

    public final TransferCoin activity;

    public TransferCoinRequest(TransferCoin activity, String url, ExitDialogHost listener, TransferCoinErrorListener errorListener) {
        super(1, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        TransferCoin activity = this.activity;
        // "user" comes from the stored mobile, while "mobile" below comes from the screen's input,
        // so the two values can differ.
        params.put("user", activity.getSharedPreferences("cuevasoft", 0).getString("mobile", null));
        params.put("session", activity.getSharedPreferences("cuevasoft", 0).getString("session", null));
        // getParams() runs when Volley builds the body, so the inputs are consulted then rather
        // than when the request was created.
        androidx.fragment.app.ViewHelpers.putText(activity.amountInput, params, "amount");
        androidx.fragment.app.ViewHelpers.putText(activity.mobileInput, params, "mobile");
        androidx.fragment.app.ViewHelpers.putText(activity.passwordInput, params, "password");
        return params;
    }
}
