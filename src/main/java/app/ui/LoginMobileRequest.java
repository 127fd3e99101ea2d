/*
 * POST request for the login screen that sends only the mobile number typed in mobileInput, read
 * when Volley builds the body. ResponseHandler takes the reply and LoginResponseHandler any
 * network error.
 */
package app.ui;

import handlers.ResponseHandler;

import com.evveza.androidmatkaa.login;

import java.util.HashMap;
import java.util.Map;

public final class LoginMobileRequest extends com.android.volley.toolbox.StringRequest {

    public final login activity;

    public LoginMobileRequest(login loginScreen, String url, ResponseHandler listener, LoginResponseHandler errorListener) {
        super(1, url, listener, errorListener);
        activity = loginScreen;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", activity.mobileInput.getText().toString());
        return map;
    }

}
