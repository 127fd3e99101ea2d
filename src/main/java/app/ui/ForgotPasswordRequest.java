/*
 * A Volley string request for the forgot-password flow whose only form field, mobile, is taken
 * from the ForgotPassword screen's number input.
 */
package app.ui;

import com.evveza.androidmatkaa.ForgotPassword;
import app.media.CategoryListenerImpl;
import app.input.ResponseHandler;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class ForgotPasswordRequest extends StringRequest {
    public final ForgotPassword activity;

    public ForgotPasswordRequest(ForgotPassword activity, String url, CategoryListenerImpl listener, ResponseHandler errorListener) {
        super(1, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<String, String>();
        // Read when Volley asks for params at send time, so the text current at dispatch is the
        // text sent.
        androidx.fragment.app.ViewHelpers.putText(this.activity.numberInput, params, "mobile");
        return params;
    }
}
