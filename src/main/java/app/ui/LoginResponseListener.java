/*
 * Handles the login server reply for login2. On success it stores the mobile number, login state,
 * name, email, session token and admin flag in shared preferences, then opens SetMPin and finishes
 * the login screen. On failure it shows the server's error in a dialog and a toast; replies that
 * cannot be parsed get an error dialog built from an empty object.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.android.volley.Response;

import com.evveza.androidmatkaa.SetMPin;
import com.evveza.androidmatkaa.login2;

import org.json.JSONException;
import org.json.JSONObject;

public final class LoginResponseListener implements Response.Listener<String> {
    public final login2 activity;

    public final void onResponse(String response) {
        // Dismissed first so the progress dialog closes whichever path the parsing takes.
        this.activity.progressDialog.dismiss();
        try {
            JSONObject json = new JSONObject(response);
            if (json.getBoolean("success")) {
                login2 login = this.activity;
                login.name = json.getString("name");
                login.email = json.getString("email");
                // username is only overwritten when the reply carries it as "0"; otherwise the
                // activity keeps its previous value.
                if (json.has("username") && json.getString("username").equals("0")) {
                    login.username = "0";
                }
                SharedPreferences.Editor edit = login.getSharedPreferences("cuevasoft", 0).edit();
                // Each put is applied at once; apply updates the in-memory preferences immediately
                // and writes to disk in the background.
                edit.putString("mobile", login.mobileInput.getText().toString()).apply();
                edit.putString("login", "true").apply();
                edit.putString("name", login.name).apply();
                edit.putString("email", login.email).apply();
                // A missing api_token or is_admin throws JSONException into the catch below after
                // the earlier values were already applied.
                edit.putString("session", json.getString("api_token")).apply();
                edit.putInt("is_admin", json.getInt("is_admin")).apply();
                Context applicationContext = login.getApplicationContext();
                Intent intent = new Intent(applicationContext, SetMPin.class);
                intent.addFlags(335544320);
                intent.setFlags(268435456);
                login.startActivity(intent);
                login.finish();
                return;
            }
            AppConstants.showErrorDialog(this.activity, new JSONObject(response));
            Toast.makeText(this.activity.getApplicationContext(), json.getString("error"), Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
            try {
                AppConstants.showErrorDialog(this.activity, new JSONObject(response));
                e.printStackTrace();
                this.activity.progressDialog.dismiss();
            } catch (JSONException e2) {
                AppConstants.showErrorDialog(this.activity, new JSONObject());
            }
        }
    }

    public LoginResponseListener(login2 login) {
        this.activity = login;
    }
}
