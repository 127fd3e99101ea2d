package handlers;

import android.content.Intent;

import com.android.volley.Response;
import com.evveza.androidmatkaa.OTPVerification;
import com.evveza.androidmatkaa.login;

import org.json.JSONException;
import org.json.JSONObject;

import app.ui.AppConstants;

/** Volley reply listener selected by kind; 27 handles the login screen's checkMobile reply. */
public final class ResponseHandler implements Response.Listener<String> {
    public final int kind;
    public final Object target;

    public ResponseHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onResponse(String response) {
        // Only kind 27 is handled; any other kind ignores the reply.
        switch (kind) {
            case 27: {
                // For kind 27 the target must be the login screen, or the cast fails.
                login login = (login) target;
                // The dialog is dismissed before parsing, so a bad reply still frees the screen.
                login.progressDialog.dismiss();
                try {
                    JSONObject json = new JSONObject(response);
                    // getBoolean accepts true/false or the strings "true"/"false"; any other value
                    // throws and ends in the catch.
                    if (json.getBoolean("success")) {
                        // A missing name or email becomes an empty string rather than an error.
                        login.name = json.optString("name", "");
                        login.email = json.optString("email", "");
                        // As for login2, only "0" (no username yet) is kept; it leads to LoginUsername.
                        if (json.has("username") && json.getString("username").equals("0")) {
                            login.username = "0";
                        }
                        // The OTP result comes back to LoginResponseHandler through this launcher.
                        login.otpLauncher.launch(new Intent(login, OTPVerification.class)
                                .putExtra("mobile", login.mobileInput.getText().toString())
                                // Marks a login, so the OTP reply carries the user's session (userInfo).
                                .putExtra("user_login", "1"));
                    } else {
                        // A refusal goes to the shared error dialog with the whole reply.
                        AppConstants.showErrorDialog(login, json);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
            }
        }
    }
}
