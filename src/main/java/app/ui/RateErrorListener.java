package app.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evveza.androidmatkaa.rate;

/** Network failure on the rate card: closes the loading dialog and says so. */
public final class RateErrorListener implements Response.ErrorListener {
    public final rate activity;

    public RateErrorListener(rate activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        // Dismissed so the loading dialog does not stay up after a failed request.
        this.activity.progressDialog.dismiss();
        Toast.makeText(this.activity, "Check your internet connection", Toast.LENGTH_SHORT).show();
    }
}
