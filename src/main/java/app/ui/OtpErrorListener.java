/*
 * Handles a failed Volley request on the OTP verification screen: it logs the stack trace,
 * dismisses that activity's progress dialog and shows a short connectivity toast through its
 * stored context.
 */
package app.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.evveza.androidmatkaa.OTPVerification;

public final class OtpErrorListener implements Response.ErrorListener {
    public final OTPVerification verification;

    public OtpErrorListener(OTPVerification activity) {
        this.verification = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        this.verification.progressDialog.dismiss();
        Toast.makeText(this.verification.context, "Check your internet connection", Toast.LENGTH_SHORT).show();
    }
}
