/*
 * POST request that sends the entered OTP with the mobile number and type "signup". It also
 * forwards user_login from the launching intent when that extra is present, and all values are
 * read when Volley builds the body.
 */
package app.ui;

import com.evveza.androidmatkaa.OTPVerification;

import java.util.HashMap;
import java.util.Map;

public final class OtpSignupRequest extends com.android.volley.toolbox.StringRequest {

    public final OTPVerification activity;

    public OtpSignupRequest(OTPVerification verification, String url, OtpResponseListener listener, OtpErrorListener errorListener) {
        super(1, url, listener, errorListener);
        activity = verification;
    }

    @Override
    public final Map<String, String> getParams() {
        final HashMap<String, String> params = new HashMap<>();
        OTPVerification verification = activity;
        params.put("otp", verification.getOtp());
        params.put("mobile", verification.mobile);
        params.put("type", "signup");
        // Without the extra, the key is left out of the body entirely instead of being sent empty.
        if (verification.getIntent().hasExtra("user_login")) {
            params.put("user_login", verification.getIntent().getStringExtra("user_login"));
        }
        return params;
    }

}
