/*
 * Sends the login form as a request whose body parameters come from the login2 activity's inputs,
 * plus the device id and a device description.
 */
package app.ui;

import android.os.Build;
import android.provider.Settings;

import app.callbacks.CallbackDispatcher;
import com.evveza.androidmatkaa.login2;

import java.util.HashMap;
import java.util.Map;

/**
 * Login request built with method code 1, whose form parameters are read from login2's fields when
 * getParams() is called.
 */
public final class LoginRequest extends com.android.volley.toolbox.StringRequest {
    public final login2 login;

    public LoginRequest(login2 login, String url, LoginResponseListener listener, CallbackDispatcher errorListener) {
        // Method code 1 is Volley's POST.
        super(1, url, listener, errorListener);
        this.login = login;
    }

    @Override
    public final Map getParams() {
        // Built each time Volley asks for the body, so the values are whatever the inputs hold at
        // send time, not at construction.
        HashMap params = new HashMap();
        login2 activity = login;
        androidx.fragment.app.ViewHelpers.putText(activity.mobileInput, params, "mobile");
        params.put("password", activity.passwordInput.getText().toString());
        // Reads the ANDROID_ID secure setting through the activity's ContentResolver.
        params.put("deviceid", Settings.Secure.getString(activity.getContentResolver(), "android_id"));
        // Joins maker, model and OS release with spaces, e.g. "Maker Model 13".
        params.put("device_info", "" + Build.MANUFACTURER + " " + Build.MODEL + " " + Build.VERSION.RELEASE);
        return params;
    }
}
