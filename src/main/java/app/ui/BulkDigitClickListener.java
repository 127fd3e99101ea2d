/*
 * Forwards a keypad tap to the single panna bulk screen as a fixed digit chosen by the type given
 * at construction.
 */
package app.ui;

import android.view.View;

import com.evveza.androidmatkaa.single_panna_bulk;

public final class BulkDigitClickListener implements View.OnClickListener {
    public final int type;
    public final single_panna_bulk activity;

    public BulkDigitClickListener(single_panna_bulk activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        single_panna_bulk activity = this.activity;
        // Type 0 sends "3"; every other type, not just 1, sends "8".
        switch (type) {
            case 0:
                activity.onDigitPressed("3");
                break;
            default:
                activity.onDigitPressed("8");
                break;
        }
    }
}
