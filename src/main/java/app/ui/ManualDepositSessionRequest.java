/*
 * Volley string request for the manual deposit screen whose only parameter is the session value
 * stored in the app's shared preferences; the response and error listeners passed in are handed
 * straight to the StringRequest constructor.
 */
package app.ui;

import android.content.SharedPreferences;

import com.android.volley.toolbox.StringRequest;
import com.evveza.androidmatkaa.manual_deposit;

import java.util.HashMap;
import java.util.Map;

public final class ManualDepositSessionRequest extends StringRequest {
    public final manual_deposit deposit;

    public ManualDepositSessionRequest(manual_deposit deposit, String url, DepositResponseListener listener, ManualDepositErrorCallback errorListener) {
        super(1, url, listener, errorListener);
        this.deposit = deposit;
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        SharedPreferences preferences = this.deposit.getSharedPreferences("cuevasoft", 0);
        // The session is read fresh on each getParams call, so a value saved after construction is
        // still sent; if none is stored, the default null is put in the map.
        String session = preferences.getString("session", null);
        params.put("session", session);
        return params;
    }
}
