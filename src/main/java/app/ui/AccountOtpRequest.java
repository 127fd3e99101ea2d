/*
 * Builds a POST request (Volley method 1) for the account-recovery screen. Its form fields are
 * read from that screen only when Volley asks for them in getParams: the stored session and mobile
 * values, plus the OTP typed by the user.
 */
package app.ui;

import com.evveza.androidmatkaa.ReoverAccount;

import app.callbacks.CallbackDispatcher;
import app.callbacks.CallbackDispatcher2;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class AccountOtpRequest extends StringRequest {
    public final ReoverAccount account;

    public AccountOtpRequest(ReoverAccount account, String url, CallbackDispatcher callback, CallbackDispatcher2 errorListener) {
        super(1, url, callback, errorListener);
        this.account = account;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap hashMap = new HashMap();
        ReoverAccount reoverAccount = this.account;
        hashMap.put("session", reoverAccount.getSharedPreferences("cuevasoft", 0).getString("session", null));
        hashMap.put("mobile", reoverAccount.getSharedPreferences("cuevasoft", 0).getString("mobile", null));
        // A helper takes the OTP input view, the map and the key to add the typed OTP. Session and
        // mobile are null if they were never saved to preferences.
        androidx.fragment.app.ViewHelpers.putText(reoverAccount.otpInput, hashMap, "otp");
        return hashMap;
    }
}
