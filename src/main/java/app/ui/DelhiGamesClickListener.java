/*
 * Opens the DelhiGames screen for the market row that was tapped, passing that row's market and
 * result values as intent extras.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.evveza.androidmatkaa.DelhiGames;

public final class DelhiGamesClickListener implements View.OnClickListener {
    public final MarketTimingAdapter adapter;
    public final int position;

    public DelhiGamesClickListener(MarketTimingAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        MarketTimingAdapter marketTimingAdapter = this.adapter;
        Context context = marketTimingAdapter.context;
        // markets and results are read at the same position, so both lists must be index-aligned
        // and long enough; NEW_TASK lets a non-activity context start the screen.
        context.startActivity(new Intent(marketTimingAdapter.context, DelhiGames.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("market", marketTimingAdapter.markets.get(this.position)).putExtra("timing", marketTimingAdapter.results.get(this.position)));
    }
}
