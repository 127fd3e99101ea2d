/*
 * Fills the game-rates screen from the server's JSON reply: the top-level rates first, then the
 * nested "star" and "delhi" objects. The progress dialog is dismissed on every path. A missing key
 * or a malformed body ends in the catch block, which passes the reply to
 * AppConstants.showErrorDialog. Fields set before the failing key keep their new text.
 */
package app.ui;

import com.android.volley.Response;
import android.util.Log;

import com.evveza.androidmatkaa.game_Rates;

import org.json.JSONException;
import org.json.JSONObject;

public final class GameRatesResponseListener implements Response.Listener<String> {
    public final game_Rates gameRates;
    @Override
    public final void onResponse(String response) {
        Log.e("response", response);
        game_Rates activity = this.gameRates;
        activity.progressDialog.dismiss();
        try {
            JSONObject rates = new JSONObject(response);
            activity.singleRate.setText(rates.getString("single"));
            activity.jodiRate.setText(rates.getString("jodi"));
            activity.singlePannaRate.setText(rates.getString("singlepatti"));
            activity.doublePannaRate.setText(rates.getString("doublepatti"));
            activity.triplePannaRate.setText(rates.getString("triplepatti"));
            activity.halfSangamRate.setText(rates.getString("halfsangam"));
            activity.fullSangamRate.setText(rates.getString("fullsangam"));
            // getJSONObject throws if "star" is absent or is not an object, so in that case the
            // star and delhi rows are left unset.
            JSONObject starRates = rates.getJSONObject("star");
            activity.starSingleRate.setText(starRates.getString("single"));
            activity.starSinglePannaRate.setText(starRates.getString("singlepatti"));
            activity.starDoublePannaRate.setText(starRates.getString("doublepatti"));
            activity.starTriplePannaRate.setText(starRates.getString("triplepatti"));
            JSONObject delhiRates = rates.getJSONObject("delhi");
            activity.delhiSingleRate.setText(delhiRates.getString("single"));
            activity.delhiJodiRate.setText(delhiRates.getString("jodi"));
        } catch (JSONException e) {
            e.printStackTrace();
            activity.progressDialog.dismiss();
            // If the body is not JSON at all, the second parse fails and the generic error dialog
            // is shown instead.
            try {
                // A body that parses but lacks one of the rate keys reaches this line, and its
                // full object goes to the dialog.
                AppConstants.showErrorDialog(activity, new JSONObject(response));
            } catch (JSONException e2) {
                AppConstants.showErrorDialog(activity, new JSONObject());
            }
        }
    }

    public GameRatesResponseListener(game_Rates gameRates) {
        this.gameRates = gameRates;
    }
}
