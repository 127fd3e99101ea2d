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
    public final OddEven bettingGroup;

    public OddEvenClickListener(OddEven bettingGroup, int kind) {
        this.kind          = kind;
        this.bettingGroup = bettingGroup;
    }

    @Override
    public final void onClick(View view) {
        switch(kind){
            case 0: this.bettingGroup.firstTab.setTextColor(this.bettingGroup.getResources().getColor(R.color.md_white_1000)); this.bettingGroup.firstTab.setBackground(this.bettingGroup.getResources().getDrawable(R.drawable.button_gray_round)); this.bettingGroup.secondTab.setTextColor(this.bettingGroup.getResources().getColor(R.color.accent)); this.bettingGroup.secondTab.setBackground(this.bettingGroup.getResources().getDrawable(R.drawable.login_button_round)); break;
            // Passes the activity's current bid lists and total without checking them here.
            default: this.bettingGroup.bidSubmitter.submit(this.bettingGroup.numbers, this.bettingGroup.amounts, this.bettingGroup.types, this.bettingGroup.market, this.bettingGroup.game, this.bettingGroup.totalAmount); break;
        }
    }

}
