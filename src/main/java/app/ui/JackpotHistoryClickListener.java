package app.ui;

import android.content.Intent;
import android.view.View;

import com.evveza.androidmatkaa.GameHistory;
import com.evveza.androidmatkaa.my_bids;

/**
 * Mode 0 shows jackpot wins. Any other mode shows starline history without a filter.
 */
public final class JackpotHistoryClickListener implements View.OnClickListener {
    public final int mode;
    public final my_bids activity;

    public JackpotHistoryClickListener(my_bids my_bids, int i) {
        this.mode = i;
        this.activity = my_bids;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                my_bids my_bids = this.activity;
                // The flag is Intent.FLAG_ACTIVITY_NEW_TASK.
                my_bids.startActivity(new Intent(my_bids, GameHistory.class).putExtra("type", "jackpot").putExtra("filter", "win").setFlags(268435456));
                return;
            }
            default: {
                my_bids my_bids2 = this.activity;
                my_bids2.startActivity(new Intent(my_bids2, GameHistory.class).putExtra("type", "starline").setFlags(268435456));
                return;
            }
        }
    }
}
