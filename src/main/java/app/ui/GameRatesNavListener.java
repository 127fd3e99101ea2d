/*
 * Sends taps from the game-rates navigation to one of three screens, chosen by a fixed index: 0
 * for funds, 1 for settings and any other value for videos.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.evveza.androidmatkaa.Settings;
import com.evveza.androidmatkaa.Videos;
import com.evveza.androidmatkaa.funds;
import com.evveza.androidmatkaa.game_Rates;

public final class GameRatesNavListener implements View.OnClickListener {
    public final int index;
    public final game_Rates activity;

    public GameRatesNavListener(game_Rates activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.index) {
            case 0:
                game_Rates game_rates = this.activity;
                game_rates.startActivity(new Intent(game_rates, funds.class));
                return;
            case 1:
                game_Rates game_rates2 = this.activity;
                // Only the Settings launch adds NEW_TASK; the other two use plain intents from the
                // activity.
                game_rates2.startActivity(new Intent(game_rates2, Settings.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            // Any index other than 0 or 1 lands here and opens Videos.
            default:
                game_Rates game_rates3 = this.activity;
                game_rates3.startActivity(new Intent(game_rates3, Videos.class));
                return;
        }
    }
}
