/*
 * Handles the server reply to a profile update. It closes the screen's progress dialog, then reads
 * the JSON "success" flag: on true it saves the typed name and email to the screen's preferences
 * and shows a toast; on false it hands the whole reply to AppConstants.showErrorDialog.
 */
package app.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.evveza.androidmatkaa.profile;

import org.json.JSONException;
import org.json.JSONObject;

/** Profile update reply: on success stores the new name and email, otherwise shows the server error. */
public final class ProfileUpdateSuccessListener implements Response.Listener<String> {
    public final profile activity;

    public ProfileUpdateSuccessListener(profile profile) {
        this.activity = profile;
    }

    @Override
    public void onResponse(String response) {
        // Dismissed before parsing, so the dialog closes even when the reply is malformed.
        activity.progressDialog.dismiss();
        try {
            JSONObject json = new JSONObject(response);
            if (json.getBoolean("success")) {
                // Saves the text currently in the inputs, not values echoed by the server.
                activity.preferences.edit()
                        .putString("name", activity.nameInput.getText().toString())
                        .putString("email", activity.emailInput.getText().toString())
                        .apply();
                Toast.makeText(activity, "Profile updated successfully", Toast.LENGTH_SHORT).show();
            } else {
                AppConstants.showErrorDialog(activity, json);
            }
        } catch (JSONException e) {
            // A reply that is not valid JSON is only logged; the user sees no message.
            e.printStackTrace();
        }
    }
}
