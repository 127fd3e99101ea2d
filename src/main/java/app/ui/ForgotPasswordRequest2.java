/*
 * POST request (method 1) for the forgot-password step. Its form body is read from the
 * ForgotPassword screen at the moment Volley asks for parameters, and it sends mobile, password
 * and otp. It also adds the device's secure id and a manufacturer, model and release string.
 */
package app.ui;

import android.os.Build;
import android.provider.Settings;

import com.evveza.androidmatkaa.ForgotPassword;

import java.util.HashMap;
import java.util.Map;

public final class ForgotPasswordRequest2 extends com.android.volley.toolbox.StringRequest {
    public final ForgotPassword forgotPassword;
    @Override // StringRequest
    public final Map<String, String> getParams() {
        HashMap params = new HashMap();
        ForgotPassword activity = forgotPassword;
        androidx.fragment.app.ViewHelpers.putText(activity.numberInput, params, "mobile");
        androidx.fragment.app.ViewHelpers.putText(activity.passwordInput, params, "password");
        params.put("otp", activity.otpInput.getText().toString());
        params.put("deviceid", Settings.Secure.getString(activity.getContentResolver(), "android_id"));
        // Three parts joined by single spaces: manufacturer, then model, then OS release.
        params.put("device_info", Build.MANUFACTURER + " " + Build.MODEL + " " + Build.VERSION.RELEASE);
        return params;
    }

    public ForgotPasswordRequest2(ForgotPassword activity, String url, app.callbacks.CallbackDispatcher2 listener, app.input.ResponseHandler errorListener) {
        super(1, url, listener, errorListener);
        this.forgotPassword = activity;
    }
}
