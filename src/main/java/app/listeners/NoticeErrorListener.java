package app.listeners;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evveza.androidmatkaa.Videos;

/** Notice board request failed: close the loading dialog and ask the user to check the connection. */
public final class NoticeErrorListener implements Response.ErrorListener {
    public final Videos videos;

    public NoticeErrorListener(Videos videos) {
        this.videos = videos;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The screen's progressDialog must already exist here, or dismiss throws
        // NullPointerException.
        error.printStackTrace();
        videos.progressDialog.dismiss();
        Toast.makeText(videos, "Check your internet connection", Toast.LENGTH_SHORT).show();
    }
}
