package app.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.widget.Toast;

import com.evveza.androidmatkaa.game_Rates;

/**
 * On a network error, it clears the same indicator the success path clears via progressDialog.dismiss() and shows a
 * connectivity toast.
 */
public final class GameRatesErrorListener implements Response.ErrorListener {
    public final game_Rates gameRates;

    public GameRatesErrorListener(game_Rates gameRates) {
        this.gameRates = gameRates;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        game_Rates activity = this.gameRates;
        activity.progressDialog.dismiss();
        Toast.makeText(activity, "Check your internet connection", Toast.LENGTH_SHORT).show();
    }
}
