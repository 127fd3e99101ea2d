/*
 * Handles a failed notifications request: it prints the error, closes the screen's progress dialog
 * and shows a connection toast.
 */
package q1;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evveza.androidmatkaa.Notifications;

/** Notifications request failure: closes the progress dialog and reports the connection problem. */
public final class NotificationsErrorListener implements Response.ErrorListener {
    public final Notifications activity;

    public NotificationsErrorListener(Notifications notifications) {
        this.activity = notifications;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        // Every Volley failure, from a timeout to a server error, closes the dialog and shows this
        // same toast.
        activity.progressDialog.dismiss();
        Toast.makeText(activity, "Check your internet connection", Toast.LENGTH_SHORT).show();
    }
}
