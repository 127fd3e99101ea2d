package app.ui;

import android.view.View;

import com.evveza.androidmatkaa.BettingGroup;

/**
 * Type 0 selects group "3" and any other type selects group "8".
 */
public final class BettingGroupClickListener implements View.OnClickListener {
    public final BettingGroup group;
    public final int type;

    /**
     * Every type other than 0 falls through to group "8".
     */
    public final void onClick(View view) {
        int i = this.type;
        BettingGroup bettingGroup = this.group;
        switch (i) {
            case 0: {
                int marker = BettingGroup.initMarker;
                bettingGroup.selectGroup("3");
                return;
            }
            default: {
                int marker = BettingGroup.initMarker;
                bettingGroup.selectGroup("8");
                return;
            }
        }
    }

    public BettingGroupClickListener(BettingGroup bettingGroup, int i) {
        this.type = i;
        this.group = bettingGroup;
    }
}
