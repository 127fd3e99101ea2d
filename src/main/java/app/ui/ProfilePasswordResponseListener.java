package app.ui;

import android.widget.Toast;

import com.android.volley.Response;

import com.evveza.androidmatkaa.profile;

import org.json.JSONException;
import org.json.JSONObject;

public final class ProfilePasswordResponseListener implements Response.Listener<String> {
    public final profile activity;

    public ProfilePasswordResponseListener(profile profile) {
        this.activity = profile;
    }

    @Override
    public final void onResponse(String obj) {
        String str = (String) obj;
        profile profile = this.activity;
        profile.progressDialog.dismiss();
        try {
            if (new JSONObject(str).getBoolean("success")) {
                profile.passwordInput.setText("");
                profile.confirmPasswordInput.setText("");
                Toast.makeText(profile, "Password updated successfully", Toast.LENGTH_SHORT).show();
                return;
            }
            try {
                // Reparsing here cannot fail, because the same string parsed a moment earlier, so
                // the wrapper exception is not expected.
                AppConstants.showErrorDialog(profile, new JSONObject(str));
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        } catch (JSONException e2) {
            e2.printStackTrace();
            profile.progressDialog.dismiss();
        }
    }
}
