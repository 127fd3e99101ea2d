package app.ui;

import com.evveza.androidmatkaa.ForgotPassword;
import listeners.CategoryListenerImpl;
import listeners.RequestErrorListener;

import java.util.HashMap;
import java.util.Map;

/**
 * POST request, method code 1, that sends the entered mobile number under the key "mobile".
 */
public final class ForgotPasswordRequest extends l4.i_2 {
    public final ForgotPassword screen;

    public ForgotPasswordRequest(ForgotPassword forgotPassword, String string, CategoryListenerImpl categoryListenerImpl, RequestErrorListener errorListener) {
        super(1, string, categoryListenerImpl, errorListener);
        this.screen = forgotPassword;
    }

    @Override
    public final Map<String, String> m() {
        HashMap<String, String> hashMap = new HashMap<String, String>();
        androidx.fragment.app.t0_2.o(this.screen.mobileInput, hashMap, "mobile");
        return hashMap;
    }
}
