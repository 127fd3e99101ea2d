/*
 * A Volley string request from the starline timings screen that sends the stored session as its
 * one form field, read from shared preferences each time Volley asks for params.
 */
package app.ui;

import com.android.volley.toolbox.StringRequest;
import com.evveza.androidmatkaa.starline_timings;

import java.util.HashMap;
import java.util.Map;

public final class StarlineSessionRequest extends StringRequest {
    public final starline_timings starline;

    public StarlineSessionRequest(starline_timings timings, String url, StarlineResponseListener responseListener, StarlineErrorListener2 errorListener) {
        // The response and error listeners go straight to StringRequest; no headers are added.
        super(1, url, responseListener, errorListener);
        this.starline = timings;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<String, String>();
        // If no session is stored, the "session" entry is null.
        String session = this.starline.getSharedPreferences("cuevasoft", 0).getString("session", null);
        params.put("session", session);
        return params;
    }
}
