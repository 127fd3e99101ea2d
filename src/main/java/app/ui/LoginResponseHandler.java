package app.ui;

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

/**
 * Serves both as the network error listener and as the result callback for the verification
 * screen.
 */
public final class LoginResponseHandler implements ActivityResultCallback<ActivityResult>, Response.ErrorListener {

    public final login login;

    public LoginResponseHandler(login login) {
        this.login = login;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        login login = this.login;
        error.printStackTrace();
        login.progressDialog.dismiss();
        Toast.makeText(login, "Check your internet connection", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onActivityResult(ActivityResult response) {
        ActivityResult r = (ActivityResult) response;
        login l = this.login;
        // Only a result of -1 with data counts. It must also carry verification equal to
        // "success". Any other result leaves the login screen open.
        if (r.getResultCode() == -1 && r.getData() != null) {
            if (r.getData().hasExtra("verification")) {
                if (!r.getData().getStringExtra("verification").equals("success")) {
                    return;
                }
            } else {
                return;
            }
            // Each put is applied on its own, so every value is written even if a later one is
            // not.
            SharedPreferences.Editor edit = l.getSharedPreferences("cuevasoft", 0).edit();
            edit.putString("mobile", l.mobileInput.getText().toString()).apply();
            edit.putString("login", "true").apply();
            edit.putString("name", l.name).apply();
            edit.putString("email", l.email).apply();
            // The OTP reply of a login (user_login) carries the signed-in user with its session token.
            if (r.getData().hasExtra("userInfo")) {
                try {
                    edit.putString("session", new JSONObject(r.getData().getStringExtra("userInfo")).getString("api_token")).apply();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // An empty username goes to the main screen, and any other username goes to
            // LoginUsername.
            Object activity = l.username.equals("") ? new Intent(l.getApplicationContext(), MainActivity.class) : new Intent(l.getApplicationContext(), LoginUsername.class);
            l.startActivity(((Intent) activity).addFlags(335544320).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            l.finish();

        }

    }

}
