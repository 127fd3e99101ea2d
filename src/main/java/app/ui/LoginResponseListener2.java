/*
 * Handles the server reply to a username login. On a true "success" it saves the mobile number,
 * name, login flag and API token to shared preferences and moves on to the MPIN setup screen.
 * Otherwise it shows an error dialog and the server's "error" text.
 */
package app.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.android.volley.Response;

import com.evveza.androidmatkaa.LoginUsername;
import com.evveza.androidmatkaa.SetMPin;

import org.json.JSONException;
import org.json.JSONObject;

public final class LoginResponseListener2 implements Response.Listener<String> {
    public final LoginUsername activity;
    public final ProgressDialogHelper progressDialog;

    public LoginResponseListener2(LoginUsername loginUsername, ProgressDialogHelper progressDialogHelper) {
        this.activity = loginUsername;
        this.progressDialog = progressDialogHelper;
    }

    @Override
    public final void onResponse(String response) {
        LoginUsername loginUsername = this.activity;
        ProgressDialogHelper progressDialogHelper = this.progressDialog;
        // The progress dialog is closed first, whatever the reply holds.
        progressDialogHelper.dismiss();
        try {
            JSONObject json = new JSONObject(response);
            if (json.getBoolean("success")) {
                // Each put gets its own apply, so the values are saved in steps. If "api_token" is
                // missing, the mobile, login, name and email values are already stored when the
                // JSONException is thrown.
                SharedPreferences.Editor edit = loginUsername.getSharedPreferences("cuevasoft", 0).edit();
                edit.putString("mobile", loginUsername.mobileNumber).apply();
                edit.putString("login", "true").apply();
                edit.putString("name", loginUsername.nameInput.getText().toString()).apply();
                edit.putString("email", "").apply();
                edit.putString("session", json.getString("api_token")).apply();
                Intent intent = new Intent(loginUsername.getApplicationContext(), SetMPin.class);
                intent.addFlags(335544320);
                // setFlags overwrites the flags added on the line above, so only its value reaches
                // the intent.
                intent.setFlags(268435456);
                loginUsername.startActivity(intent);
                loginUsername.finish();
                return;
            }
            AppConstants.showErrorDialog(loginUsername, json);
            Toast.makeText(loginUsername.getApplicationContext(), json.getString("error"), Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
            e.printStackTrace();
            progressDialogHelper.dismiss();
            try {
                AppConstants.showErrorDialog(loginUsername, new JSONObject(response));
            } catch (JSONException e2) {
                // A reply that is not a JSON object gets the unknown-error dialog.
                AppConstants.showErrorDialog(loginUsername, new JSONObject());
            }
        }
    }
}
