/*
 * Routes taps on the game-rates screen by a fixed index. Index 0 toggles the navigation drawer, 1
 * opens the passbook and any other value opens the charts screen.
 */
package app.ui;

import androidx.core.view.GravityCompat;
import android.content.Intent;
import android.view.View;

import com.evveza.androidmatkaa.charts;
import com.evveza.androidmatkaa.game_Rates;
import com.evveza.androidmatkaa.passbook;

public final class GameRatesClickListener implements View.OnClickListener {
    public final int index;
    public final game_Rates activity;

    public GameRatesClickListener(game_Rates activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.index) {
            case 0:
                game_Rates game_rates = this.activity;
                // Checks the start-side drawer, so a tap closes it if open and opens it otherwise;
                // one listener serves both states.
                if (game_rates.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    game_rates.drawerLayout.closeDrawers();
                    return;
                } else {
                    game_rates.drawerLayout.openDrawer(GravityCompat.START);
                    return;
                }
            case 1:
                game_Rates game_rates2 = this.activity;
                game_rates2.startActivity(new Intent(game_rates2, passbook.class));
                return;
            // Covers every index other than 0 and 1, so a wrong index still opens charts rather
            // than doing nothing.
            default:
                game_Rates game_rates3 = this.activity;
                // The href extra comes from the app.chartsUrl system property and falls back to
                // the built-in default when that property is unset.
                game_rates3.startActivity(new Intent(game_rates3, charts.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("href", System.getProperty("app.chartsUrl", "https://charts.example/chart.php")));
                return;
        }
    }
}
