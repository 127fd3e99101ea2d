package app.ui;

import android.content.Intent;
import android.view.View;

import com.evveza.androidmatkaa.games;

/** Tap on an open bazar row: opens the game tiles for that market. */
public final class MarketOpenClickListener implements View.OnClickListener {
    public final MarketAdapter2 adapter;
    public final int position;

    public MarketOpenClickListener(MarketAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * Both is_open and is_close are always sent as "1" from this listener. The names list must
     * still hold this position when the row is tapped.
     */
    @Override
    public final void onClick(View view) {
        // NEW_TASK because the adapter context is not necessarily an activity.
        this.adapter.context.startActivity(new Intent(this.adapter.context, games.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("market", this.adapter.names.get(this.position)).putExtra("is_open", "1").putExtra("is_close", "1"));
    }
}
