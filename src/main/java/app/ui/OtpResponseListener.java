/*
 * Handles the OTP verification reply after dismissing the progress dialog. When "success" is true,
 * it returns RESULT_OK to the calling screen with verification "success", the entered OTP and the
 * userInfo object as JSON text when present, then finishes. Otherwise it shows an error dialog
 * built from the reply.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.android.volley.Response;

import com.evveza.androidmatkaa.OTPVerification;

import org.json.JSONException;
import org.json.JSONObject;

public final class OtpResponseListener implements Response.Listener<String> {
    public final OTPVerification activity;

    public OtpResponseListener(OTPVerification activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response) {
        Log.e("response", response);
        OTPVerification activity = this.activity;
        activity.progressDialog.dismiss();
        try {
            JSONObject json = new JSONObject(response);
            // getBoolean throws JSONException when "success" is missing or not boolean-like, which
            // sends control to the catch.
            if (json.getBoolean("success")) {
                Intent intent = new Intent();
                intent.putExtra("verification", "success");
                intent.putExtra("otp", activity.getOtp());
                if (json.has("userInfo")) {
                    // Sent as text because a JSONObject is neither Parcelable nor Serializable and
                    // cannot be an extra itself.
                    intent.putExtra("userInfo", json.getJSONObject("userInfo").toString());
                }
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            } else {
                AppConstants.showErrorDialog(activity.context, json);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            activity.progressDialog.dismiss();
            // An empty object makes the dialog show its generic error.
            AppConstants.showErrorDialog(activity.context, new JSONObject());
        }
    }
}
