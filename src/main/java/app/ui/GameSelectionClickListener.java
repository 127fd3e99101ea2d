package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.evveza.androidmatkaa.GameSelection;

import java.util.ArrayList;

/**
 * Opens GameSelection for the market at the given position, copying that row's status and times.
 */
public final class GameSelectionClickListener implements View.OnClickListener {
    public final ResultAdapter adapter;
    public final int position;

    public GameSelectionClickListener(ResultAdapter resultAdapter, int i) {
        this.adapter = resultAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        ResultAdapter resultAdapter = this.adapter;
        Context context = resultAdapter.context;
        Intent intent = new Intent(this.adapter.context, GameSelection.class);
        ArrayList<String> markets = resultAdapter.names;
        int i = this.position;
        // timing joins the open and close times. For example, "10:00" and "11:00" give
        // "10:00-11:00".
        context.startActivity(intent.putExtra("market", markets.get(i)).putExtra("is_open", this.adapter.openFlags.get(i)).putExtra("is_close", this.adapter.closeFlags.get(i)).putExtra("open_time", this.adapter.statuses.get(i)).putExtra("close_time", this.adapter.closeTimes.get(i)).putExtra("timing", this.adapter.statuses.get(i) + "-" + this.adapter.closeTimes.get(i)));
    }
}
