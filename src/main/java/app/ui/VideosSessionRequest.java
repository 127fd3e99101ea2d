package app.ui;

import com.evveza.androidmatkaa.videos_nav;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.toolbox.StringRequest;

public final class VideosSessionRequest extends StringRequest {

    public final videos_nav activity;

    public VideosSessionRequest(videos_nav videos_nav, String url, VideosResponseListener responseListener, VideosErrorListener videosErrorListener) {
        super(1, url, responseListener, videosErrorListener);
        this.activity = videos_nav;
    }

    /**
     * Body sends the language from the launching intent and the stored session.
     */
    @Override
    public final Map<String, String> getParams() {
        HashMap hashMap = new HashMap();
        videos_nav activity = this.activity;
        hashMap.put("lang", activity.getIntent().getStringExtra("lang"));
        // If no session is stored, null is put into the map.
        hashMap.put("session", activity.getSharedPreferences("cuevasoft", 0).getString("session", null));
        return hashMap;
    }
}
