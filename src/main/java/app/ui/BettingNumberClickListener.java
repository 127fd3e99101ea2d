/*
 * Tap listener for BettingGroup that selects digit "1" when kind is 0 and "6" for every other
 * kind, leaving the rest to selectDigit.
 */
package app.ui;

import android.view.View;

import com.evveza.androidmatkaa.BettingGroup;

public final class BettingNumberClickListener implements View.OnClickListener {

    public final int           kind;
    public final BettingGroup activity;

    public BettingNumberClickListener(BettingGroup activity, int kind) {
        this.kind     = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        switch(kind){
            case 0: activity.selectDigit("1"); break;
            default: activity.selectDigit("6");
        }
    }

}
