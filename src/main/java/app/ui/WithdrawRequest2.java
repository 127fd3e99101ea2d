/*
 * Volley POST request for the withdraw screen whose form body holds only the session token from
 * the cuevasoft preferences, read when Volley builds the body. Replies go to WithdrawPopupCallback
 * and WithdrawErrorListener6.
 */
package app.ui;

import com.android.volley.toolbox.StringRequest;
import com.evveza.androidmatkaa.withdraw;

import java.util.HashMap;
import java.util.Map;

public final class WithdrawRequest2 extends StringRequest {
    public final withdraw withdrawScreen;

    public WithdrawRequest2(withdraw withdrawScreen, String url, WithdrawPopupCallback listener, WithdrawErrorListener6 errorListener) {
        super(1, url, listener, errorListener);
        this.withdrawScreen = withdrawScreen;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("session", this.withdrawScreen.getSharedPreferences("cuevasoft", 0).getString("session", null));
        return params;
    }
}
