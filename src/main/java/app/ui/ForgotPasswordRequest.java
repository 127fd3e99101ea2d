package app.ui;

import com.evveza.androidmatkaa.ForgotPassword;
import app.media.CategoryListenerImpl;
import app.input.ResponseHandler;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * POST request, method code 1, that sends the entered mobile number under the key "mobile".
 */
public final class ForgotPasswordRequest extends StringRequest {
    public final ForgotPassword screen;

    public ForgotPasswordRequest(ForgotPassword forgotPassword, String string, CategoryListenerImpl categoryListenerImpl, ResponseHandler errorListener) {
        super(1, string, categoryListenerImpl, errorListener);
        this.screen = forgotPassword;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> hashMap = new HashMap<String, String>();
        androidx.fragment.app.t0_2.o(this.screen.numberInput, hashMap, "mobile");
        return hashMap;
    }
}
