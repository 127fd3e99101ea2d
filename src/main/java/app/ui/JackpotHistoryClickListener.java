/*
 * Opens GameHistory from my_bids, with extras chosen by the mode given at construction. Mode 0
 * sends type "jackpot" with filter "win", and any other mode sends type "starline" with no filter.
 * Both intents carry flag 268435456, which is FLAG_ACTIVITY_NEW_TASK.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.evveza.androidmatkaa.GameHistory;
import com.evveza.androidmatkaa.my_bids;

public final class JackpotHistoryClickListener implements View.OnClickListener {
    public final int mode;
    public final my_bids activity;

    public JackpotHistoryClickListener(my_bids activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                my_bids activity = this.activity;
                activity.startActivity(new Intent(activity, GameHistory.class).putExtra("type", "jackpot").putExtra("filter", "win").setFlags(268435456));
                return;
            }
            default: {
                my_bids activity = this.activity;
                activity.startActivity(new Intent(activity, GameHistory.class).putExtra("type", "starline").setFlags(268435456));
                return;
            }
        }
    }
}
