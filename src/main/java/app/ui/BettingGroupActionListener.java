package app.ui;

import android.view.View;

import com.evveza.androidmatkaa.BettingGroup;

/**
 * Type 0 selects group "4" and any other type selects group "9".
 */
public final class BettingGroupActionListener implements View.OnClickListener {
    public final BettingGroup group;
    public final int type;

    public final void onClick(View view) {
        int i = this.type;
        BettingGroup bettingGroup = this.group;
        switch (i) {
            case 0: {
                bettingGroup.selectDigit("4");
                return;
            }
            // Every type other than 0 falls through to group "9".
            default: {
                bettingGroup.selectDigit("9");
                return;
            }
        }
    }

    public BettingGroupActionListener(BettingGroup bettingGroup, int i) {
        this.type = i;
        this.group = bettingGroup;
    }
}
