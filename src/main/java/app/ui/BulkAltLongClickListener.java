/*
 * Long-press handler for the bulk screen: option 0 passes "3" to main_bulk.appendDigit and every
 * other option passes "7".
 */
package app.ui;

import android.view.View;

import com.evveza.androidmatkaa.main_bulk;

public final class BulkAltLongClickListener implements android.view.View.OnLongClickListener {
    public final int option;

    public final main_bulk mainBulk;

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        main_bulk bulk = this.mainBulk;
        switch (this.option) {
            case 0:
                bulk.appendDigit("3");
                // Returning true marks the long press as consumed, so it is not also handled as a
                // plain click.
                return true;
            default:
                bulk.appendDigit("7");
                return true;
        }
    }

    public BulkAltLongClickListener(main_bulk mainBulk, int option) {
        this.option = option;
        this.mainBulk = mainBulk;
    }
}
