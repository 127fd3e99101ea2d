/*
 * Opens a history screen from my_bids, with the target picked by kind: 0 opens ResultHistory with
 * type "main", and any other value opens GameHistory with type "jackpot".
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.evveza.androidmatkaa.GameHistory;
import com.evveza.androidmatkaa.ResultHistory;
import com.evveza.androidmatkaa.my_bids;

public final class BidHistoryClickListener implements View.OnClickListener {

    public final int      kind;
    public final my_bids activity;

    public BidHistoryClickListener(my_bids activity, int kind) {
        this.kind     = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch(kind){
            // The default branch is written first but still runs only for kinds other than 0, and
            // its break keeps it from falling into case 0.
            default: {my_bids activity =  this.activity; activity.startActivity(new Intent(activity, GameHistory.class).putExtra("type", "jackpot").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)); break;}
            case 0: {my_bids activity =  this.activity; activity.startActivity(new Intent(activity, ResultHistory.class).putExtra("type", "main").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)); }
        }
    }

}
