/*
 * POST that asks the server only for the "how_to_play" content and sends the session token from
 * private preferences. The reply goes to the given ResponseHandler and failures go to the given
 * error listener.
 */
package app.ui;

import com.android.volley.toolbox.StringRequest;
import com.evveza.androidmatkaa.howot;

import java.util.HashMap;
import java.util.Map;

import app.media.CategoryListenerImpl;
import app.input.ResponseHandler;

public final class HowToPlayRequest extends StringRequest {

    public final howot activity;

    public HowToPlayRequest(howot activity, String url, ResponseHandler listener, CategoryListenerImpl errorListener) {
        super(1, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("onlyContent", "how_to_play");
        // Mode 0 is MODE_PRIVATE; a missing session gives null.
        params.put("session", this.activity.getSharedPreferences("cuevasoft", 0).getString("session", null));
        return params;
    }
}
