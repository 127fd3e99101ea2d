/*
 * Handles a failed network request from the crossing screen by printing the Volley error, closing
 * that screen's progress dialog and showing a connection toast, whatever kind of error occurred.
 */
package app.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evveza.androidmatkaa.crossing;

public final class CrossingErrorListener implements Response.ErrorListener {
    public final crossing activity;

    public CrossingErrorListener(crossing activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        crossing activity = this.activity;
        activity.progressDialog.dismiss();
        Toast.makeText(activity, "Check your internet connection", Toast.LENGTH_SHORT).show();
    }
}
