/*
 * Builds a Volley POST request whose form body carries only the session token. The token is read
 * from the bazar activity's "cuevasoft" preferences each time the body is built.
 */
package app.ui;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;
import com.evveza.androidmatkaa.bazar;

import java.util.HashMap;
import java.util.Map;

public final class BazarRequest extends StringRequest {
    public final bazar activity;

    public BazarRequest(bazar activity, String url, BazarResponseListener responseListener, BazarErrorListener errorListener) {
        // Method code 1 is Volley's POST.
        super(1, url, responseListener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("session", this.activity.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("session", null));
        return params;
    }
}
