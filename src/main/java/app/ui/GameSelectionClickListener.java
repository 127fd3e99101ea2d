/*
 * Opens GameSelection for one market row of a ResultAdapter. It copies the row's name, open and
 * close flags, and open and close times from the adapter's parallel lists at the stored position.
 * It also builds a "timing" extra by joining the two times with a hyphen, so "10:00" and "11:00"
 * become "10:00-11:00". The lists are read at click time, so a list changed since binding gives
 * its current value at that index.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.evveza.androidmatkaa.GameSelection;

import java.util.ArrayList;

public final class GameSelectionClickListener implements View.OnClickListener {
    public final ResultAdapter adapter;
    public final int position;

    public GameSelectionClickListener(ResultAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        ResultAdapter adapter = this.adapter;
        Context context = adapter.context;
        Intent intent = new Intent(this.adapter.context, GameSelection.class);
        ArrayList<String> markets = adapter.names;
        int position = this.position;
        context.startActivity(intent.putExtra("market", markets.get(position)).putExtra("is_open", this.adapter.openFlags.get(position)).putExtra("is_close", this.adapter.closeFlags.get(position)).putExtra("open_time", this.adapter.openTimes.get(position)).putExtra("close_time", this.adapter.closeTimes.get(position)).putExtra("timing", this.adapter.openTimes.get(position) + "-" + this.adapter.closeTimes.get(position)));
    }
}
