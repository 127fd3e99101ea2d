/*
 * Opens GameSelection for the tapped market and passes its name, open and close flags, both times
 * and a combined timing string. All of these are read from the adapter's parallel lists at the
 * stored position.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.evveza.androidmatkaa.GameSelection;

public final class MarketPlayClickListener implements View.OnClickListener {

    public final ResultAdapter adapter;
    public final int position;

    public MarketPlayClickListener(ResultAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Context context = adapter.context;
        // timing joins the two times with a hyphen, so open "10:00" and close "11:00" give
        // "10:00-11:00".
        context.startActivity(
                new Intent(adapter.context, GameSelection.class)
                        .putExtra("market", adapter.names.get(position))
                        .putExtra("is_open", adapter.openFlags.get(position))
                        .putExtra("is_close", adapter.closeFlags.get(position))
                        .putExtra("open_time", adapter.openTimes.get(position))
                        .putExtra("close_time", adapter.closeTimes.get(position))
                        .putExtra("timing", adapter.openTimes.get(position) + "-" + adapter.closeTimes.get(position))
        );
    }

}
