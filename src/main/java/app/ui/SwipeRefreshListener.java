/*
 * Pull-to-refresh callback that asks MainActivity to reload through refreshData on each swipe. It
 * holds no state of its own.
 */
package app.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evveza.androidmatkaa.MainActivity;

public final class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final MainActivity activity;

    @Override
    public final void onRefresh() {
        this.activity.refreshData();
    }

    public SwipeRefreshListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
