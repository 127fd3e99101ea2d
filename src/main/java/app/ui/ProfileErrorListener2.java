/*
 * Volley error callback for the profile screen. It prints the error, closes the screen's progress
 * dialog and shows a connection toast, whatever kind of failure occurred.
 */
package app.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.evveza.androidmatkaa.profile;

public final class ProfileErrorListener2 implements Response.ErrorListener {
    public final profile profileScreen;

    public ProfileErrorListener2(profile screen) {
        this.profileScreen = screen;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        profile screen = this.profileScreen;
        // progressDialog must already exist when the request fails, since it is dismissed here
        // without a check.
        screen.progressDialog.dismiss();
        Toast.makeText(screen, "Check your internet connection", Toast.LENGTH_SHORT).show();
    }
}
