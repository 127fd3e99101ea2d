package app.ui;

import android.view.View;

import com.evveza.androidmatkaa.MarketCloseView;

import java.util.ArrayList;

/**
 * Opens the market close view for one row: market, open result, open time, close result and close
 * time, all read at the same position.
 */
public final class MarketCloseClickListener implements View.OnClickListener {

    public final ResultAdapter adapter;
    public final int position;

    public MarketCloseClickListener(ResultAdapter resultAdapter, int position) {
        this.adapter = resultAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        ResultAdapter resultAdapter = this.adapter;
        MarketCloseView marketCloseView = resultAdapter.closeView;
        ArrayList<String> names = resultAdapter.names;
        int row = this.position;
        // All five lists must hold that position, or get throws.
        marketCloseView.showMarket(names.get(row), resultAdapter.openResults.get(row), resultAdapter.openTimes.get(row), resultAdapter.closeResults.get(row), resultAdapter.closeTimes.get(row));
    }
}
