package app.ui;

import android.view.View;

import com.evveza.androidmatkaa.BettingGroup;

/**
 * kind 0 selects digit "2", and every other kind selects "7".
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
            default: {BettingGroup activity = this.activity; activity.selectDigit("7"); break;}
        }
    }

}
