/*
 * Fills the rate screen's labels from a JSON rate reply. Top-level keys give the main rates, and
 * the nested "star" and "delhi" objects give the star and delhi labels. Each label is its caption
 * followed by the value text. If any key is missing, parsing stops, the labels already set are
 * kept, and an error dialog is shown from the reply.
 */
package app.ui;

import com.android.volley.Response;
import android.util.Log;

import com.evveza.androidmatkaa.rate;

import org.json.JSONException;
import org.json.JSONObject;

public final class RateResponseListener implements Response.Listener<String> {
    public final rate activity;

    public RateResponseListener(rate activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response) {
        Log.e("response", response);
        // The progress dialog closes before parsing, so it is gone even if the reply fails to
        // parse.
        this.activity.progressDialog.dismiss();
        try {
            JSONObject json = new JSONObject(response);
            // With {"single":"9.5"} the label reads "Single 9.5"; the other captions keep their
            // own spacing, such as two spaces after "Jodi".
            this.activity.singleRate.setText("Single " + json.getString("single"));
            this.activity.jodiRate.setText("Jodi  " + json.getString("jodi"));
            this.activity.singlePannaRate.setText("Single Panna  " + json.getString("singlepatti"));
            this.activity.doublePannaRate.setText("Double Panna  " + json.getString("doublepatti"));
            this.activity.triplePannaRate.setText("Triple Panna  " + json.getString("triplepatti"));
            this.activity.halfSangamRate.setText("Half Sangam  " + json.getString("halfsangam"));
            this.activity.fullSangamRate.setText("Full Sangam  " + json.getString("fullsangam"));
            this.activity.spRate.setText("SP - " + json.getString("sp"));
            this.activity.dpRate.setText("DP - " + json.getString("dp"));
            this.activity.tpRate.setText("TP - " + json.getString("tp"));
            this.activity.cpRate.setText("CP - " + json.getString("cp"));
            this.activity.fpRate.setText("FP - " + json.getString("fp"));

            // getJSONObject throws when "star" is absent or not an object, which skips every label
            // after this point.
            JSONObject star = json.getJSONObject("star");
            this.activity.starSingleRate.setText("Single  " + star.getString("single"));
            this.activity.starSinglePannaRate.setText("Single Panna  " + star.getString("singlepatti"));
            this.activity.starDoublePannaRate.setText("Double Panna  " + star.getString("doublepatti"));
            this.activity.starTriplePannaRate.setText("Triple Panna  " + star.getString("triplepatti"));

            JSONObject delhi = json.getJSONObject("delhi");
            this.activity.delhiSingleRate.setText("Single  " + delhi.getString("single"));
            this.activity.delhiJodiRate.setText("Jodi  " + delhi.getString("jodi"));

        } catch (JSONException e2) {
            e2.printStackTrace();
            // A reply that is valid JSON but lacks a rate key, such as one holding only an error
            // field, is passed whole to showErrorDialog.
            this.activity.progressDialog.dismiss();

            //error
            try {
                // A reply that is not valid JSON fails again here and gets the generic error dialog.
                AppConstants.showErrorDialog(this.activity, new JSONObject(response));
            } catch (JSONException e3) {
                AppConstants.showErrorDialog(this.activity, new JSONObject());
            }
        }
    }
}
