/*
 * Builds the POST request that registers a login name. It sends the mobile number, the typed name,
 * the device's Android ID and a short device description.
 */
package app.ui;

import android.os.Build;
import android.provider.Settings;

import com.evveza.androidmatkaa.LoginUsername;

import java.util.HashMap;
import java.util.Map;

public final class LoginUsernameRequest extends com.android.volley.toolbox.StringRequest {
    public final LoginUsername activity;

    public LoginUsernameRequest(LoginUsername loginUsername, String url, LoginResponseListener2 responseListener, LoginUsernameErrorListener errorListener) {
        super(1, url, responseListener, errorListener);
        this.activity = loginUsername;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap params = new HashMap();
        LoginUsername loginUsername = this.activity;
        params.put("mobile", loginUsername.mobileNumber);
        // The name is read from the input when Volley builds the body, so it reflects the field's
        // text at send time, not at construction.
        params.put("name", loginUsername.nameInput.getText().toString());
        params.put("deviceid", Settings.Secure.getString(loginUsername.getContentResolver(), "android_id"));
        // The three parts are joined by single spaces; for example, manufacturer "Acme", model
        // "X1" and release "13" send "Acme X1 13".
        params.put("device_info", Build.MANUFACTURER + " " + Build.MODEL + " " + Build.VERSION.RELEASE);
        return params;
    }
}
