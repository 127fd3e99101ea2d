package app.ui;

import android.util.Log;

import com.evveza.androidmatkaa.game_Rates;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the game rate screen from the server's rate JSON. On a parse failure it treats the same
 * body as an error payload.
 */
public final class GameRatesResponseListener implements k4.p_2.b_2 {
    public final game_Rates gameRates;
    @Override // k4.p_2.b_2
    public final void e(Object obj) {
        String response = (String) obj;
        Log.e("response", response);
        game_Rates activity = this.gameRates;
        // Called before parsing so it runs whether or not the JSON is valid.
        activity.q0.a();
        try {
            JSONObject rates = new JSONObject(response);
            activity.P.setText(rates.getString("single"));
            activity.Q.setText(rates.getString("jodi"));
            activity.R.setText(rates.getString("singlepatti"));
            activity.S.setText(rates.getString("doublepatti"));
            activity.T.setText(rates.getString("triplepatti"));
            activity.U.setText(rates.getString("halfsangam"));
            activity.V.setText(rates.getString("fullsangam"));
            // The "star" and "delhi" objects are required. If either is missing, the catch path
            // runs even after the main rates have been set.
            JSONObject starRates = rates.getJSONObject("star");
            activity.W.setText(starRates.getString("single"));
            activity.Z.setText(starRates.getString("singlepatti"));
            activity.a0.setText(starRates.getString("doublepatti"));
            activity.b0.setText(starRates.getString("triplepatti"));
            JSONObject delhiRates = rates.getJSONObject("delhi");
            activity.d0.setText(delhiRates.getString("single"));
            activity.e0.setText(delhiRates.getString("jodi"));
        } catch (JSONException e) {
            e.printStackTrace();
            activity.q0.a();
            String str = AppHelper.baseUrl;
            // If the body is not JSON at all, the second parse fails and this becomes an unchecked
            // crash.
            try {
                AppHelper.showErrorDialog(activity, new JSONObject(response));
            } catch (JSONException e2) {
                throw new RuntimeException(e2);
            }
        }
    }

    public GameRatesResponseListener(game_Rates gameRates) {
        this.gameRates = gameRates;
    }
}
