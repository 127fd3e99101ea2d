package app.ui;

import com.evveza.androidmatkaa.Wallet;

import app.callbacks.CallbackDispatcher;
import app.callbacks.CallbackErrorHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * POST request (method 1) whose only form field is the stored mobile number.
 */
public final class WalletRequest extends l4.i_2 {
    public final Wallet wallet;

    public WalletRequest(Wallet wallet, String str, CallbackDispatcher callbackDispatcher, CallbackErrorHandler errorHandler) {
        super(1, str, callbackDispatcher, errorHandler);
        this.wallet = wallet;
    }

    @Override
    public final Map<String, String> m() {
        Map<String, String> hashMap = new HashMap<>();
        String baseUrl = AppHelper.baseUrl;
        // The number is read from the "cuevasoft" preferences file and is null if it was never
        // saved.
        hashMap.put("mobile", this.wallet.getSharedPreferences("cuevasoft", 0).getString("mobile", null));
        return hashMap;
    }
}
