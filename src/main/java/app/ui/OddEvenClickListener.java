/*
 * Click handler for the OddEven screen. Its kind chooses between restyling the open and close tab
 * views and handing the screen's collected bid state to bidSubmitter.
 */
package app.ui;

import android.view.View;

import com.janta555.R;
import com.evveza.androidmatkaa.OddEven;

/**
 * kind 0 highlights the second tab and resets the first one. Every other kind submits the
 * collected bids.
 */
public final class OddEvenClickListener implements View.OnClickListener {

    public final int           kind;
    public final OddEven activity;

    public OddEvenClickListener(OddEven activity, int kind) {
        this.kind          = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch(kind){
            // Only colours and backgrounds change here; nothing in this code records on the
            // activity which tab is selected.
            case 0: this.activity.openTab.setTextColor(this.activity.getResources().getColor(R.color.md_white_1000)); this.activity.openTab.setBackground(this.activity.getResources().getDrawable(R.drawable.button_gray_round)); this.activity.closeTab.setTextColor(this.activity.getResources().getColor(R.color.accent)); this.activity.closeTab.setBackground(this.activity.getResources().getDrawable(R.drawable.login_button_round)); break;
            // The activity's numbers, amounts, types, market, game and totalAmount are passed as
            // they stand, so they must be filled before this tap.
            default: this.activity.bidSubmitter.submit(this.activity.numbers, this.activity.amounts, this.activity.types, this.activity.market, this.activity.game, this.activity.totalAmount); break;
        }
    }

}
