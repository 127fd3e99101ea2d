package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.evveza.androidmatkaa.starline_games;

/**
 * Opens the starline games screen for the market at this adapter position.
 */
public final class StarlineMarketClickListener implements View.OnClickListener {
    public final MarketAdapter holder;
    public final int position;

    public StarlineMarketClickListener(MarketAdapter marketAdapter, int i) {
        this.holder = marketAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        MarketAdapter marketAdapter = this.holder;
        Context context = marketAdapter.context;
        // Flag 268435456 is FLAG_ACTIVITY_NEW_TASK, needed because the adapter context may not be
        // an activity. Both lists must hold an entry at this position.
        context.startActivity(new Intent(marketAdapter.context, starline_games.class).setFlags(268435456).putExtra("market", marketAdapter.markets.get(this.position)).putExtra("timing", marketAdapter.times.get(this.position)));
    }
}
