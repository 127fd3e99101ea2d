/*
 * Fills the videos_nav list from the video list reply. Titles, descriptions and URLs are collected
 * into three parallel lists from the "videos" array, then passed together to a new VideoAdapter.
 */
package app.ui;

import com.android.volley.Response;
import com.evveza.androidmatkaa.videos_nav;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Video list reply: fills the list of videos_nav with one row per video. */
public final class VideosResponseListener implements Response.Listener<String> {
    public final videos_nav activity;

    public VideosResponseListener(videos_nav activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.progressDialog.dismiss();
        // The lists are built outside the try, so the adapter is set even when parsing fails.
        ArrayList<String> titles = new ArrayList<>();
        ArrayList<String> descriptions = new ArrayList<>();
        ArrayList<String> urls = new ArrayList<>();
        try {
            JSONArray videos = new JSONObject(response).getJSONArray("videos");
            for (int i = 0; i < videos.length(); i++) {
                JSONObject video = videos.getJSONObject(i);
                titles.add(video.getString("title"));
                descriptions.add(video.getString("description"));
                urls.add(video.getString("url"));
            }
        } catch (JSONException e) {
            // If parsing fails partway, the adapter gets only the rows parsed before the error. If
            // "videos" is missing, it gets an empty list.
            e.printStackTrace();
        }
        activity.videoList.setAdapter(new VideoAdapter(titles, descriptions, urls));
    }
}
