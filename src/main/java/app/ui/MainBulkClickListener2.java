/*
 * Handles bulk-bid screen buttons by index. Index 0 appends 7, index 1 submits the collected bids,
 * and any other value appends 4.
 */
package app.ui;

import android.view.View;

import com.evveza.androidmatkaa.main_bulk;

public final class MainBulkClickListener2 implements View.OnClickListener {
    public final int index;
    public final main_bulk activity;

    public MainBulkClickListener2(main_bulk activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.index) {
            case 0:
                main_bulk mainBulk = this.activity;
                mainBulk.appendDigit("7");
                return;
            case 1:
                main_bulk mainBulk2 = this.activity;
                // Hands the screen's current numbers, amounts, games, types, digits and market
                // name to bidSubmitter in one call.
                mainBulk2.bidSubmitter.submit(mainBulk2.numbers, mainBulk2.amounts, mainBulk2.gameList, mainBulk2.types, mainBulk2.digitList, mainBulk2.marketName);
                return;
            default:
                main_bulk mainBulk3 = this.activity;
                mainBulk3.appendDigit("4");
                return;
        }
    }
}
