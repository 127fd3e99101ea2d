/*
 * Handles a failed Volley request for the bazar screen. It prints the error, dismisses the
 * activity's loading dialog and shows a short toast asking the user to check their connection,
 * whatever caused the failure.
 */
package app.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.content.Context;
import android.widget.Toast;

import com.evveza.androidmatkaa.bazar;

public final class BazarErrorListener implements Response.ErrorListener {

    public final bazar activity;

    public BazarErrorListener(bazar activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();

        activity.loadingDialog.dismiss();

        Context context = activity;
        String message = "Check your internet connection";

        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
