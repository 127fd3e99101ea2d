/*
 * Click handler that dismisses the AlertDialog it was given.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.View;

public final class DialogDismissListener2 implements View.OnClickListener {
    /**
     * Every value, 0 to 8 and any other, leads to the same dismiss call, so option does not change
     * what a click does.
     */
    public final int option;
    public final AlertDialog dialog;

    public DialogDismissListener2(AlertDialog dialog, int option) {
        this.option = option;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // A new option with different behaviour needs its own case here; adding a case that only
        // dismisses changes nothing, since the default already does that.
        switch (this.option) {
            case 0:
                this.dialog.dismiss();
                return;
            case 1:
                this.dialog.dismiss();
                return;
            case 2:
                this.dialog.dismiss();
                return;
            case 3:
                this.dialog.dismiss();
                return;
            case 4:
                this.dialog.dismiss();
                return;
            case 5:
                this.dialog.dismiss();
                return;
            case 6:
                this.dialog.dismiss();
                return;
            case 7:
                this.dialog.dismiss();
                return;
            case 8:
                this.dialog.dismiss();
                return;
            default:
                this.dialog.dismiss();
        }
    }
}
