/*
 * Posts a request for the videos screen. It sends the language passed in the intent that started
 * the activity and the stored login session.
 */
package app.ui;

import com.evveza.androidmatkaa.videos_nav;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.toolbox.StringRequest;

public final class VideosSessionRequest extends StringRequest {

    public final videos_nav activity;

    public VideosSessionRequest(videos_nav activity, String url, VideosResponseListener responseListener, VideosErrorListener errorListener) {
        super(1, url, responseListener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        videos_nav activity = this.activity;
        // The value is null if the launching intent carried no "lang" extra.
        params.put("lang", activity.getIntent().getStringExtra("lang"));
        // The session is read from the private "cuevasoft" preferences, and is null if none is
        // saved.
        params.put("session", activity.getSharedPreferences("cuevasoft", 0).getString("session", null));
        return params;
    }
}
