/*
 * Long-press handler that appends a digit to main_bulk's entry: option 0 adds "4" and any other
 * option adds "8".
 */
package app.ui;

import android.view.View;

import com.evveza.androidmatkaa.main_bulk;

public final class BulkLongClickListener2 implements View.OnLongClickListener {
    public final int option;
    public final main_bulk activity;

    public BulkLongClickListener2(main_bulk activity, int option) {
        this.option = option;
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.option) {
            case 0:
                this.activity.appendDigit("4");
                // Returning true marks the long press as consumed, so the view does not also
                // report a normal click.
                return true;
            default:
                this.activity.appendDigit("8");
                return true;
        }
    }
}
