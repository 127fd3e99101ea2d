/*
 * Volley error handler for the starline markets screen. It prints the stack trace, closes the
 * screen's progress dialog and shows a short toast asking the user to check the connection.
 */
package app.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.widget.Toast;


import com.evveza.androidmatkaa.starline_markets;

public final class StarlineErrorListener implements Response.ErrorListener {
    public final starline_markets activity;

    public StarlineErrorListener(starline_markets starlineMarkets) {
        this.activity = starlineMarkets;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        starline_markets starlineMarkets = this.activity;
        starlineMarkets.progressDialog.dismiss();
        // Every kind of error, timeouts and server errors included, gets the same connection
        // message.
        Toast.makeText(starlineMarkets, "Check your internet connection", 0).show();
    }
}
