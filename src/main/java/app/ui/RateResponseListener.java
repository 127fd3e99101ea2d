package app.ui;

import com.android.volley.Response;
import android.util.Log;

import com.evveza.androidmatkaa.rate;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the rate screen from the server JSON; every field is required.
 */
public final class RateResponseListener implements Response.Listener<String> {
    public final rate activity;

    public RateResponseListener(rate rateVar) {
        this.activity = rateVar;
    }

    @Override
    public final void onResponse(String obj) {
        String str = (String) obj;
        Log.e("response", str);
        // Dismissed before parsing, so the dialog is closed on both outcomes.
        this.activity.progressDialog.dismiss();
        try {
            JSONObject jSONObject = new JSONObject(str);
            this.activity.singleRate.setText("Single " + jSONObject.getString("single"));
            this.activity.jodiRate.setText("Jodi  " + jSONObject.getString("jodi"));
            this.activity.singlePannaRate.setText("Single Panna  " + jSONObject.getString("singlepatti"));
            this.activity.doublePannaRate.setText("Double Panna  " + jSONObject.getString("doublepatti"));
            this.activity.triplePannaRate.setText("Triple Panna  " + jSONObject.getString("triplepatti"));
            this.activity.halfSangamRate.setText("Half Sangam  " + jSONObject.getString("halfsangam"));
            this.activity.fullSangamRate.setText("Full Sangam  " + jSONObject.getString("fullsangam"));
            this.activity.spRate.setText("SP - " + jSONObject.getString("sp"));
            this.activity.dpRate.setText("DP - " + jSONObject.getString("dp"));
            this.activity.tpRate.setText("TP - " + jSONObject.getString("tp"));
            this.activity.cpRate.setText("CP - " + jSONObject.getString("cp"));
            this.activity.fpRate.setText("FP - " + jSONObject.getString("fp"));

            // The star and delhi blocks are read last, so if either is missing the main rates
            // above are already shown.
            JSONObject jSONObject2 = jSONObject.getJSONObject("star");
            this.activity.starSingleRate.setText("Single  " + jSONObject2.getString("single"));
            this.activity.starSinglePannaRate.setText("Single Panna  " + jSONObject2.getString("singlepatti"));
            this.activity.starDoublePannaRate.setText("Double Panna  " + jSONObject2.getString("doublepatti"));
            this.activity.starTriplePannaRate.setText("Triple Panna  " + jSONObject2.getString("triplepatti"));

            JSONObject jSONObject3 = jSONObject.getJSONObject("delhi");
            this.activity.delhiSingleRate.setText("Single  " + jSONObject3.getString("single"));
            this.activity.delhiJodiRate.setText("Jodi  " + jSONObject3.getString("jodi"));

        } catch (JSONException e2) {
            e2.printStackTrace();
            this.activity.progressDialog.dismiss();

            //error
            try {
                // A reply that is not valid JSON fails again here and gets the generic error dialog.
                AppConstants.showErrorDialog(this.activity, new JSONObject(str));
            } catch (JSONException e3) {
                AppConstants.showErrorDialog(this.activity, new JSONObject());
            }
        }
    }
}
