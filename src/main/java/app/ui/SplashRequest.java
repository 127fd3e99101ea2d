/*
 * POST request made at splash that sends a fixed app version and the stored settings hash as form
 * parameters.
 */
package app.ui;

import android.util.Log;

import com.evveza.androidmatkaa.splash;

import java.util.HashMap;
import java.util.Map;

public final class SplashRequest extends com.android.volley.toolbox.StringRequest {
    public final splash splash;

    public SplashRequest(splash splash, String url, SplashResultCallback listener, SplashFirebaseCallback errorListener) {
        // Method 1 is Volley's POST.
        super(1, url, listener, errorListener);
        this.splash = splash;
    }

    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("app_version", "2");
        // An empty hash is sent when none has been stored yet.
        params.put("hash", splash.getSharedPreferences("cuevasoft", 0).getString("setting_hash", ""));
        Log.e("params", params.toString());
        return params;
    }
}
