/*
 * Handles the reply to a password update on the profile screen. If "success" is true, it clears
 * both password fields and confirms with a toast. Otherwise it passes the parsed reply to the
 * shared error dialog.
 */
package app.ui;

import android.widget.Toast;

import com.android.volley.Response;

import com.evveza.androidmatkaa.profile;

import org.json.JSONException;
import org.json.JSONObject;

public final class ProfilePasswordResponseListener implements Response.Listener<String> {
    public final profile activity;

    public ProfilePasswordResponseListener(profile activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response) {
        profile screen = this.activity;
        screen.progressDialog.dismiss();
        try {
            // getBoolean accepts a boolean or the text "true" or "false"; a missing key throws and
            // goes to the outer catch.
            if (new JSONObject(response).getBoolean("success")) {
                // Both fields are cleared only on success, so a failed update leaves the user's
                // typed passwords in place.
                screen.passwordInput.setText("");
                screen.confirmPasswordInput.setText("");
                Toast.makeText(screen, "Password updated successfully", Toast.LENGTH_SHORT).show();
                return;
            }
            try {
                // The response is parsed again here, so the error dialog receives the whole server
                // object.
                AppConstants.showErrorDialog(screen, new JSONObject(response));
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        } catch (JSONException e2) {
            e2.printStackTrace();
            // A second dismiss follows the earlier one, so a parse failure still leaves the dialog
            // closed.
            screen.progressDialog.dismiss();
        }
    }
}
