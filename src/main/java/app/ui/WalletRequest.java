/*
 * POST request, Volley method 1, for a Wallet screen. Its only form field is the user's mobile
 * number, read from the cuevasoft preferences file when Volley asks for the params.
 */
package app.ui;

import com.android.volley.toolbox.StringRequest;
import com.evveza.androidmatkaa.Wallet;

import app.callbacks.CallbackDispatcher;
import app.callbacks.CallbackDispatcher2;

import java.util.HashMap;
import java.util.Map;

public final class WalletRequest extends StringRequest {
    public final Wallet wallet;

    public WalletRequest(Wallet wallet, String url, CallbackDispatcher listener, CallbackDispatcher2 errorListener) {
        super(1, url, listener, errorListener);
        this.wallet = wallet;
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // Mode 0 is Context.MODE_PRIVATE. If no mobile number was stored, the value sent is null.
        params.put("mobile", this.wallet.getSharedPreferences("cuevasoft", 0).getString("mobile", null));
        return params;
    }
}
