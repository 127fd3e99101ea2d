/*
 * Resets a forgotten password in two steps using one submit button. submit chooses its request by
 * the otpSent flag. While the flag is false, a press posts to "forgotPassword". Once it is true, a
 * press posts the reset to "resetPassword". Both requests use the same error handler. otpSent is
 * public and is only read in this class.
 */
package com.evveza.androidmatkaa;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.janta555.R;

import app.callbacks.CallbackDispatcher2;
import app.input.ResponseHandler;
import app.media.CategoryListenerImpl;
import app.ui.AppConstants;
import app.ui.BaseActivity;
import app.ui.ForgotPasswordRequest;
import app.ui.ForgotPasswordRequest2;
import app.ui.ProgressDialogHelper;

/** Password reset: an OTP is sent to the mobile number, then the OTP and a new password are posted. */
public class ForgotPassword extends BaseActivity {
    public EditText numberInput;
    public EditText passwordInput;
    public EditText otpInput;
    public ProgressDialogHelper progressDialog;
    public View otpView;
    public View inputView;
    /**
     * The flag is a boxed Boolean, so if it were set to null, the "if (otpSent)" test in submit
     * would throw a NullPointerException when unboxing.
     */
    public Boolean otpSent = Boolean.FALSE;
    public ForgotPassword activity;
    public Context context;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_forgot_password);
        // activity and context both refer to this same instance.
        activity = this;
        context = this;
        numberInput = findViewById(R.id.mobile);
        inputView = findViewById(R.id.input_view);
        otpView = findViewById(R.id.otp_view);
        otpInput = findViewById(R.id.otp);
        passwordInput = findViewById(R.id.password);
        findViewById(R.id.submit).setOnClickListener(v -> submit());
    }

    /** The first press sends the OTP; once it is sent, presses post the reset. */
    private void submit() {
        // Each press creates a new dialog and replaces the field.
        progressDialog = new ProgressDialogHelper(this);
        progressDialog.show();
        StringRequest request;
        if (otpSent) {
            request = new ForgotPasswordRequest2(this, AppConstants.apiUrl + "resetPassword", new CallbackDispatcher2(13, this), new ResponseHandler(12, this));
        } else {
            request = new ForgotPasswordRequest(this, AppConstants.apiUrl + "forgotPassword", new CategoryListenerImpl(14, this), new ResponseHandler(12, this));
        }
        // The queue is built on the application context, not on the activity.
        RequestQueue queue = Volley.newRequestQueue(getApplicationContext());
        // A timeout of 0 is passed to the default HttpURLConnection stack, which treats it as no
        // limit. A slow request therefore waits and is not cut off and resent.
        request.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(request);
    }
}
