/*
 * Opens the starline games screen for the tapped market row, passing that row's market name and
 * time from the adapter's lists as extras.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.evveza.androidmatkaa.starline_games;

public final class StarlineMarketClickListener implements View.OnClickListener {
    public final MarketAdapter adapter;
    public final int position;

    public StarlineMarketClickListener(MarketAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        MarketAdapter adapter = this.adapter;
        Context context = adapter.context;
        // 268435456 is FLAG_ACTIVITY_NEW_TASK, which is needed because the adapter's context may
        // not be an activity; markets and times must share the same indices.
        context.startActivity(new Intent(adapter.context, starline_games.class).setFlags(268435456).putExtra("market", adapter.markets.get(this.position)).putExtra("timing", adapter.times.get(this.position)));
    }
}
