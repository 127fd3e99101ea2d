/*
 * Long-press handler that calls the main_bulk screen's handleLongPress with "1" and returns true
 * to consume the event, so no ordinary click follows.
 */
package app.ui;

import android.view.View;

import com.evveza.androidmatkaa.main_bulk;

public final class MainBulkLongClickListener implements View.OnLongClickListener {
    public final main_bulk screen;

    public MainBulkLongClickListener(main_bulk activity) {
        this.screen = activity;
    }

    @Override
    public final boolean onLongClick(View view) {
        this.screen.handleLongPress("1");
        return true;
    }
}
