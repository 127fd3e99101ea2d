/*
 * Handles a failed profile request by printing the error, closing the profile screen's progress
 * dialog and showing a connection toast, with the same message for every error type.
 */
package app.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.evveza.androidmatkaa.profile;

public final class ProfileErrorListener implements Response.ErrorListener {
    public final profile activity;

    public ProfileErrorListener(profile activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        profile screen = this.activity;
        screen.progressDialog.dismiss();
        Toast.makeText(screen, "Check your internet connection", Toast.LENGTH_SHORT).show();
    }
}
