/*
 * Click listener that forwards a fixed digit to a BettingGroup, chosen by the type code given at
 * construction.
 */
package app.ui;

import android.view.View;

import com.evveza.androidmatkaa.BettingGroup;

public final class BettingGroupActionListener implements View.OnClickListener {
    public final BettingGroup group;
    public final int type;

    public final void onClick(View view) {
        int type = this.type;
        BettingGroup group = this.group;
        // Type 0 selects digit "4"; every other type value, including negatives, falls to the
        // default and selects "9".
        switch (type) {
            case 0: {
                group.selectDigit("4");
                return;
            }
            default: {
                group.selectDigit("9");
                return;
            }
        }
    }

    public BettingGroupActionListener(BettingGroup group, int type) {
        this.type = type;
        this.group = group;
    }
}
