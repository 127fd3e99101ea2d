/*
 * Serves the login screen twice. As a Volley error listener it hides the progress dialog and shows
 * a connection toast. As an activity-result callback it completes login once the launched screen
 * reports success. On success it saves the login state into the "cuevasoft" preferences and opens
 * the next screen.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.evveza.androidmatkaa.LoginUsername;
import com.evveza.androidmatkaa.MainActivity;
import com.evveza.androidmatkaa.login;

import org.json.JSONException;
import org.json.JSONObject;

public final class LoginResponseHandler implements ActivityResultCallback<ActivityResult>, Response.ErrorListener {

    public final login login;

    public LoginResponseHandler(login login) {
        this.login = login;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        login login = this.login;
        error.printStackTrace();
        // Expects progressDialog to have been shown before the request was queued; it is dismissed
        // here when the request fails.
        login.progressDialog.dismiss();
        Toast.makeText(login, "Check your internet connection", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        login activity = this.login;
        // Only RESULT_OK with data counts. It must also carry verification equal to
        // "success". Any other result leaves the login screen open.
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            if (result.getData().hasExtra("verification")) {
                if (!result.getData().getStringExtra("verification").equals("success")) {
                    return;
                }
            } else {
                return;
            }
            // Mode 0 is Context.MODE_PRIVATE, the same "cuevasoft" store that the other screens
            // read.
            SharedPreferences.Editor edit = activity.getSharedPreferences("cuevasoft", 0).edit();
            // Every put is applied at once on one editor, so the values written before a later
            // failure are already saved.
            edit.putString("mobile", activity.mobileInput.getText().toString()).apply();
            edit.putString("login", "true").apply();
            edit.putString("name", activity.name).apply();
            edit.putString("email", activity.email).apply();
            // The OTP reply of a login (user_login) carries the signed-in user with its session token.
            if (result.getData().hasExtra("userInfo")) {
                try {
                    edit.putString("session", new JSONObject(result.getData().getStringExtra("userInfo")).getString("api_token")).apply();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // An empty username goes to MainActivity, and any other value opens LoginUsername.
            Intent intent = activity.username.equals("") ? new Intent(activity.getApplicationContext(), MainActivity.class) : new Intent(activity.getApplicationContext(), LoginUsername.class);
            activity.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            // login finishes after the next screen starts, so back does not return to it.
            activity.finish();

        }

    }

}
