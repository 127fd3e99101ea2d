/*
 * Handles a failed Volley request for the chart_menu screen: it logs the stack trace, dismisses
 * the activity's progress dialog and shows a short connectivity toast. progressDialog must be
 * non-null by then.
 */
package app.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.widget.Toast;

import com.evveza.androidmatkaa.chart_menu;

public final class ChartErrorListener implements Response.ErrorListener {
    public final chart_menu activity;

    public ChartErrorListener(chart_menu activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        this.activity.progressDialog.dismiss();
        Toast.makeText(this.activity, "Check your internet connection", Toast.LENGTH_SHORT).show();
    }
}
