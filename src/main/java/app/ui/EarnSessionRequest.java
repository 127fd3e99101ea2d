/*
 * Builds a Volley string request sent with method 1 (POST). Its only form field is "session", read
 * from the "cuevasoft" preferences when Volley asks for the body. If no session is saved, the map
 * holds a null value.
 */
package app.ui;

import com.evveza.androidmatkaa.earn;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class EarnSessionRequest extends StringRequest {
    public final earn activity;

    public EarnSessionRequest(earn activity, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(1, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap params = new HashMap();
        params.put("session", this.activity.getSharedPreferences("cuevasoft", 0).getString("session", null));
        return params;
    }
}
