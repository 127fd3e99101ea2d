/*
 * Runs account recovery. Opening the screen sends a recovery OTP request right away, using the
 * session token and mobile number saved in the "cuevasoft" preferences. The OTP field, MPIN field,
 * resend label and submit button are wired to shared click dispatcher objects, and the server
 * reply and error go to separate handler objects, all of which receive this activity. OtpCountdown
 * writes the seconds left into the resend label each second for one minute. It reaches that label
 * through the activity's public field, so it can only run after onCreate has bound the label.
 */
package com.evveza.androidmatkaa;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.janta555.R;

import java.util.HashMap;
import java.util.Map;

import app.clicks.ClickDispatcher;
import app.clicks.ViewClickDispatcher;
import app.input.ResponseHandler;
import app.media.CategoryListenerImpl;
import app.ui.AppConstants;
import app.ui.BaseActivity;
import app.ui.ProgressDialogHelper;

/** Account recovery (forgot MPIN): an OTP to the stored mobile number, then a new MPIN. */
public class ReoverAccount extends BaseActivity {
    /**
     * The view fields are public and set once in onCreate, so any object handed this activity can
     * read them.
     */
    public EditText otpInput;
    public EditText mpinInput;
    public ProgressDialogHelper progressDialog;
    public TextView resendView;
    public Context context;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_reover_account);
        context = this;
        otpInput = findViewById(R.id.otp);
        mpinInput = findViewById(R.id.mpin);
        resendView = findViewById(R.id.resend);
        // The resend label and the submit button go to different dispatcher classes, with codes 9
        // and 10.
        resendView.setOnClickListener(new ViewClickDispatcher(9, this));
        findViewById(R.id.submit).setOnClickListener(new ClickDispatcher(10, this));
        // The user arrives from "forgot PIN" without an OTP yet.
        resendOtp();
    }

    /** Asks the server to send a recovery OTP to the stored mobile number. */
    public void resendOtp() {
        // Each request builds a new dialog and stores it here, so the field always holds the most
        // recent one.
        progressDialog = new ProgressDialogHelper(this);
        progressDialog.show();
        // Only the preferences object is captured here; the session and mobile strings are read
        // later, when Volley builds the request body.
        SharedPreferences prefs = getSharedPreferences("cuevasoft", Context.MODE_PRIVATE);
        StringRequest request = new StringRequest(Request.Method.POST, AppConstants.apiUrl + "sendForgotOTP", new ResponseHandler(16, this), new CategoryListenerImpl(17, this)) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // A missing "session" or "mobile" key puts null into the map.
                params.put("session", prefs.getString("session", null));
                params.put("mobile", prefs.getString("mobile", null));
                return params;
            }
        };
        // DefaultRetryPolicy grows the timeout by adding timeout × multiplier on each retry;
        // starting from 0 ms, that stays 0 + 0 × multiplier = 0 for every retry.
        request.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // A new request queue is created on every call, including each resend.
        Volley.newRequestQueue(getApplicationContext()).add(request);
    }

    /** Counts down on the resend label, then puts the resend text back. */
    public static class OtpCountdown extends CountDownTimer {
        public final ReoverAccount activity;

        public OtpCountdown(ReoverAccount activity) {
            // The countdown lasts 60000 ms and ticks every 1000 ms.
            super(60000, 1000);
            this.activity = activity;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the remainder, so 59400 ms left shows as "Resend in 59s".
            activity.resendView.setText("Resend in " + millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            // After the last tick, the label goes back to the resend string resource.
            activity.resendView.setText(R.string.resend_otp);
        }
    }
}
