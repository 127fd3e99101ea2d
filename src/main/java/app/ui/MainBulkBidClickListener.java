/*
 * Lets keypad buttons on the bulk-bid screen append a fixed digit. Index 0 appends 8, 1 appends 0
 * and any other value appends 5.
 */
package app.ui;

import android.view.View;

import com.evveza.androidmatkaa.main_bulk;

public final class MainBulkBidClickListener implements View.OnClickListener {
    public final int index;
    public final main_bulk activity;

    public MainBulkBidClickListener(main_bulk activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.index) {
            case 0:
                main_bulk mainBulk = this.activity;
                mainBulk.appendDigit("8");
                return;
            case 1:
                main_bulk mainBulk2 = this.activity;
                mainBulk2.appendDigit("0");
                return;
            // Every index other than 0 and 1 appends "5".
            default:
                main_bulk mainBulk3 = this.activity;
                mainBulk3.appendDigit("5");
                return;
        }
    }
}
