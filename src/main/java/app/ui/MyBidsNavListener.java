/*
 * Routes taps on the my-bids screen by the type given at construction. Type 0 opens GameHistory
 * filtered to main-market wins, type 1 opens ResultHistory for jackpot, and any other type acts as
 * back.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.evveza.androidmatkaa.GameHistory;
import com.evveza.androidmatkaa.ResultHistory;
import com.evveza.androidmatkaa.my_bids;

public final class MyBidsNavListener implements View.OnClickListener {
    public final int type;
    public final my_bids activity;

    public MyBidsNavListener(my_bids activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        my_bids activity = this.activity;
        switch (i) {
            case 0:
                // Each launched intent carries FLAG_ACTIVITY_NEW_TASK.
                activity.startActivity(new Intent(activity, GameHistory.class).putExtra("type", "main").putExtra("filter", "win").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case 1:
                activity.startActivity(new Intent(activity, ResultHistory.class).putExtra("type", "jackpot").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            default:
                // Any type other than 0 or 1 behaves like the system back button.
                activity.onBackPressed();
                break;
        }
    }
}
