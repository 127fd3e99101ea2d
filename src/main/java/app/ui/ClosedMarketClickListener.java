package app.ui;

import android.view.View;
import android.widget.Toast;

/** Tap on a closed Delhi market row: tells the user betting is closed. */
public final class ClosedMarketClickListener implements View.OnClickListener {
    public final MarketTimingAdapter adapter;
    public final int position;

    public ClosedMarketClickListener(MarketTimingAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Shows a short toast and nothing else: no screen opens and no row data is read.
        Toast.makeText(this.adapter.context, "Market is closed for betting", Toast.LENGTH_SHORT).show();
    }
}
