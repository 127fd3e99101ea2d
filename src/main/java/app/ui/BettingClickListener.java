/*
 * Forwards a click to BettingGroup.selectDigit, choosing the digit by the mode given at
 * construction: mode 0 passes "0", and every other mode passes "5".
 */
package app.ui;

import android.view.View;

import com.evveza.androidmatkaa.BettingGroup;

public final class BettingClickListener implements View.OnClickListener {
    public final int mode;
    public final BettingGroup activity;

    public BettingClickListener(BettingGroup activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.activity.selectDigit("0");
                return;
            default:
                this.activity.selectDigit("5");
                return;
        }
    }
}
