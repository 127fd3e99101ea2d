/*
 * Sends the signup form as a POST body. It reads the mobile, name, password and referral code
 * fields from the signup activity when Volley asks for the parameters, and adds the Android ID and
 * a device description.
 */
package app.ui;

import android.os.Build;
import android.provider.Settings;

import androidx.fragment.app.ViewHelpers;

import com.android.volley.Response;

import com.evveza.androidmatkaa.signup;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.toolbox.StringRequest;

public final class SignupRequest extends StringRequest {

    public final signup activity;

    public SignupRequest(signup activity, String url, Response.Listener<String> listener, ResultCallbackHub errorListener) {
        super(1, url, listener, errorListener);
        this.activity = activity;
    }

    /**
     * Form body for signup. The mobile, name and password values come from the activity's fields
     * through ViewHelpers.putText.
     */
    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        signup activity = this.activity;
        ViewHelpers.putText(activity.mobileInput, params, "mobile");
        ViewHelpers.putText(activity.nameInput, params, "name");
        ViewHelpers.putText(activity.passwordInput, params, "password");
        // The referral code is sent exactly as typed, and may be an empty string.
        params.put("referral_code", activity.referralCode.getText().toString());
        // The device is identified by the Android ID from secure settings.
        params.put("deviceid", Settings.Secure.getString(activity.getContentResolver(), "android_id"));
        // The manufacturer, model and OS release are joined with spaces. For example, "M", "X1"
        // and "R" give "M X1 R".
        params.put("device_info", Build.MANUFACTURER + " " + Build.MODEL + " " + Build.VERSION.RELEASE);
        return params;
    }
}
