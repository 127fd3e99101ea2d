/*
 * Volley error callback for the videos screen. It prints the stack trace, closes that screen's
 * progress dialog and shows a connection toast.
 */
package app.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.evveza.androidmatkaa.videos_nav;

public final class VideosErrorListener implements Response.ErrorListener {

    public final videos_nav activity;

    @Override
    public final void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        this.activity.progressDialog.dismiss();
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.activity, "Check your internet connection", 0).show();
    }

    public VideosErrorListener(videos_nav activity) {
        this.activity = activity;
    }
}
