/*
 * Forwards a tap to BettingGroup.selectDigit with a fixed digit chosen by kind, so one listener
 * class can serve four buttons while the activity decides what selecting a digit does.
 */
package app.ui;

import android.view.View;

import com.evveza.androidmatkaa.BettingGroup;

/**
 * kind 0 selects digit "2", kind 1 selects "7", kind 2 selects "3", and every other kind selects
 * "8".
 */
public final class BettingGroupClickListener implements View.OnClickListener {

    public final int           kind;
    public final BettingGroup activity;

    public BettingGroupClickListener(BettingGroup activity, int kind) {
        this.kind     = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch(kind){
            case 0: {BettingGroup activity = this.activity; activity.selectDigit("2"); break;}
            case 1: {BettingGroup activity = this.activity; activity.selectDigit("7"); break;}
            case 2: {
                BettingGroup activity = this.activity;
                activity.selectDigit("3");
                // Nothing follows the switch, so return and break end the click the same way.
                return;
            }
            default: {
                BettingGroup activity = this.activity;
                activity.selectDigit("8");
                return;
            }
        }
    }

}
