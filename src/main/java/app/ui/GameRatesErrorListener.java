package app.ui;

import android.widget.Toast;

import com.evveza.androidmatkaa.game_Rates;

/**
 * On a network error, it clears the same indicator the success path clears via q0.a() and shows a
 * connectivity toast.
 */
public final class GameRatesErrorListener implements k4.p_2.a_2 {
    public final game_Rates gameRates;

    public GameRatesErrorListener(game_Rates gameRates) {
        this.gameRates = gameRates;
    }

    @Override // k4.p_2.a_2
    public final void a(k4.t_2 error) {
        error.printStackTrace();
        game_Rates activity = this.gameRates;
        activity.q0.a();
        // 0 is Toast.LENGTH_SHORT.
        Toast.makeText(activity, "Check your internet connection", 0).show();
    }
}
