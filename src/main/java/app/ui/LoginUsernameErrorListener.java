/*
 * Handles a failed username-login request by printing the error, dismissing the progress helper
 * supplied at construction and showing a connection toast on the LoginUsername screen.
 */
package app.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.evveza.androidmatkaa.LoginUsername;

public final class LoginUsernameErrorListener implements Response.ErrorListener {
    public final LoginUsername activity;
    public final ProgressDialogHelper progressDialog;

    public LoginUsernameErrorListener(LoginUsername loginUsername, ProgressDialogHelper progressDialogHelper) {
        this.activity = loginUsername;
        this.progressDialog = progressDialogHelper;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        // Dismisses the helper passed into the constructor rather than a field on the activity, so
        // the caller must pass the dialog it actually showed.
        this.progressDialog.dismiss();
        Toast.makeText(this.activity, "Check your internet connection", Toast.LENGTH_SHORT).show();
    }
}
