/*
 * Asks the server to send an OTP to the mobile number in the launching intent and reads a
 * four-digit code back from four input fields. Each field gets an OtpTextWatcher that also sees
 * the whole array. getOtp joins the fields' texts, and the resend and submit buttons get handlers
 * built with this screen. resendOtp parses the JSON reply: it toasts on success and otherwise
 * passes the whole object to AppConstants.showErrorDialog.
 */
package com.evveza.androidmatkaa;

import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.janta555.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import app.chat.listeners.OtpTextWatcher;
import app.clicks.ClickDispatcher2;
import app.clicks.ClickRouter;
import app.ui.AppConstants;
import app.ui.BaseActivity;
import app.ui.ProgressDialogHelper;

/** Checks the OTP sent to a mobile number and returns the result to its caller. */
public class OTPVerification extends BaseActivity {
    public ProgressDialogHelper progressDialog;
    public String mobile;
    public Context context;
    public TextView resendText;
    private EditText[] otpFields;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_otp_verification);
        context = this;
        mobile = getIntent().getStringExtra("mobile");
        // The array order is the digit order that getOtp joins, so reordering entries here changes
        // the joined code.
        otpFields = new EditText[]{findViewById(R.id.one), findViewById(R.id.two), findViewById(R.id.three), findViewById(R.id.four)};
        for (EditText field : otpFields) {
            field.addTextChangedListener(new OtpTextWatcher(field, otpFields));
        }
        resendText = findViewById(R.id.resend);
        resendText.setOnClickListener(new ClickRouter(12, this));
        findViewById(R.id.submit).setOnClickListener(new ClickDispatcher2(10, this));
        // The OTP is sent when this screen opens, for sign-up and sign-in alike.
        resendOtp();
    }

    /**
     * Joins the fields' texts with no separator, so fields holding "5", "", "7", "9" give "579";
     * an empty field shortens the result rather than failing.
     */
    public String getOtp() {
        StringBuilder otp = new StringBuilder();
        for (EditText field : otpFields) {
            otp.append(field.getText().toString());
        }
        return otp.toString();
    }

    /** Asks the server to send the OTP to {@link #mobile} again. */
    public void resendOtp() {
        StringRequest request = new StringRequest(Request.Method.POST, AppConstants.apiUrl + "resendOTP", response -> {
            try {
                JSONObject json = new JSONObject(response);
                // getBoolean throws JSONException when "success" is missing or not a boolean; the
                // catch below only logs it, so the user then sees nothing.
                if (json.getBoolean("success")) {
                    Toast.makeText(context, "OTP Sent", Toast.LENGTH_SHORT).show();
                } else {
                    AppConstants.showErrorDialog(context, json);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, error -> Toast.makeText(context, "Check your internet connection", Toast.LENGTH_SHORT).show()) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("mobile", mobile);
                return params;
            }
        };
        Volley.newRequestQueue(getApplicationContext()).add(request);
    }
}
