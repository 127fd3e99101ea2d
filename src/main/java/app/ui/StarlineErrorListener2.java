/*
 * Volley error handler for a starline_timings request. It prints the error, dismisses the
 * activity's loading dialog and shows a short connection toast.
 */
package app.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.widget.Toast;

import com.evveza.androidmatkaa.starline_timings;

public final class StarlineErrorListener2 implements Response.ErrorListener {
    public final starline_timings activity;

    public StarlineErrorListener2(starline_timings timings) {
        this.activity = timings;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        this.activity.loadingDialog.dismiss();
        // A duration of 0 is Toast.LENGTH_SHORT. The same message shows for every kind of Volley
        // error, timeouts and server errors included.
        Toast.makeText(this.activity, "Check your internet connection", 0).show();
    }
}
