package app.ui;

import android.view.View;

import com.evveza.androidmatkaa.main_bulk;

/**
 * Long-press handler for the bulk screen. Option 0 passes "2" to appendDigit and every other option passes
 * "6". It always consumes the event.
 */
public final class BulkLongClickListener implements android.view.View.OnLongClickListener {
    public final int option;
    public final main_bulk mainBulk;

    public BulkLongClickListener(main_bulk mainBulk, int option) {
        this.option = option;
        this.mainBulk = mainBulk;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        main_bulk bulk = this.mainBulk;
        switch (this.option) {
            case 0:
                bulk.appendDigit("2");
                break;
            default:
                bulk.appendDigit("6");
                break;
        }
        return true;
    }
}
