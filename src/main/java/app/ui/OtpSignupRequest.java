package app.ui;

import com.evveza.androidmatkaa.OTPVerification;

import java.util.HashMap;
import java.util.Map;

/**
 * A form request for signup OTP checks.
 */
public final class OtpSignupRequest extends com.android.volley.toolbox.StringRequest {

    public final OTPVerification activity;

    public OtpSignupRequest(OTPVerification cx, String url, OtpResponseListener listener, OtpErrorListener errorListener) {
        super(1, url, listener, errorListener);
        activity = cx;
    }

    @Override
    public final Map<String, String> getParams() {
        final HashMap<String, String> map = new HashMap<>();
        OTPVerification otp = activity;
        // The posted fields are read from the activity at send time, not at construction.
        map.put("otp", otp.getOtp());
        map.put("mobile", otp.mobile);
        map.put("type", "signup");
        // user_login is sent only when the launching intent carried it.
        if (otp.getIntent().hasExtra("user_login")) {
            map.put("user_login", otp.getIntent().getStringExtra("user_login"));
        }
        return map;
    }

}
