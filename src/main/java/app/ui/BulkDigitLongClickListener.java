/*
 * Handles long presses on digit buttons of a main_bulk activity. The type fixed at construction
 * picks which digit string is passed to the activity's appendDigit.
 */
package app.ui;

import android.view.View;

import com.evveza.androidmatkaa.main_bulk;

public final class BulkDigitLongClickListener implements View.OnLongClickListener {
    public final int type;
    public final main_bulk activity;

    public BulkDigitLongClickListener(main_bulk activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        // Type 0 appends "0", type 1 appends "5", and any other value appends "9". Returning true
        // consumes the long press, so no ordinary click follows it.
        switch (type) {
            case 0: {
                this.activity.appendDigit("0");
                return true;
            }
            case 1: {
                this.activity.appendDigit("5");
                return true;
            }
            default: {
                this.activity.appendDigit("9");
                return true;
            }
        }
    }
}
