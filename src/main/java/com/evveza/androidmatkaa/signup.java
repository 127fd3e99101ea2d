/*
 * Registration screen, outside the app lock because it extends BaseActivity rather than
 * LockedScreen. The submit button goes to ViewClickDispatcher kind 19. registerUser shows a
 * progress dialog and posts a SignupRequest to the "signup" endpoint. CallbackDispatcher kind 0 is
 * its response listener and ResultCallbackHub kind 1 its error listener. The OTP launcher's
 * results go to ActivityResultHandler kind 1. onVerificationSuccess sends the registration again
 * through registerUser.
 */
package com.evveza.androidmatkaa;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.janta555.R;

import app.callbacks.CallbackDispatcher;
import app.clicks.ViewClickDispatcher;
import app.ui.ActivityResultHandler;
import app.ui.AppConstants;
import app.ui.BaseActivity;
import app.ui.ProgressDialogHelper;
import app.ui.ResultCallbackHub;
import app.ui.SignupRequest;

/** Registration: mobile, name, password and referral code, optionally confirmed by OTP. */
public class signup extends BaseActivity {
    public View detailsLayout;
    public EditText mobileInput;
    public EditText nameInput;
    public EditText passwordInput;
    public EditText referralCode;
    public ProgressDialogHelper progressDialog;
    /**
     * Found in onCreate but not used anywhere else in this class.
     */
    public View errorText;
    public View submitButton;
    public ActivityResultLauncher<Intent> otpLauncher;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_signup);
        detailsLayout = findViewById(R.id.details_layout);
        mobileInput = findViewById(R.id.mobile);
        nameInput = findViewById(R.id.name);
        passwordInput = findViewById(R.id.password);
        referralCode = findViewById(R.id.referral_code);
        errorText = findViewById(R.id.error_text);
        submitButton = findViewById(R.id.submit);
        otpLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this, 1));
        submitButton.setOnClickListener(new ViewClickDispatcher(19, this));
    }

    /** Posts the registration; CallbackDispatcher's default kind handles the reply for signup. */
    public void registerUser() {
        progressDialog = new ProgressDialogHelper(this);
        progressDialog.show();
        // The queue is built from the application context rather than from this activity.
        RequestQueue queue = Volley.newRequestQueue(getApplicationContext());
        SignupRequest request = new SignupRequest(this, AppConstants.apiUrl + "signup", new CallbackDispatcher(0, this), new ResultCallbackHub(this, 1));
        // A 0 ms initial timeout reaches the HTTP connection. Under HttpURLConnection a timeout of
        // 0 means waiting without limit, so this request is not cut off by a timeout.
        request.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(request);
    }

    /**
     * Repeats the whole registration request, with a new progress dialog.
     */
    public void onVerificationSuccess() {
        registerUser();
    }
}
