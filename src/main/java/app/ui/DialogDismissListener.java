/*
 * Dismisses a held AlertDialog when its view is clicked, for use as the close action on dialog
 * buttons.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
    /**
     * Every value, whether in or out of the range 0 to 13, leads onClick to dismiss the same
     * dialog.
     */
    public final int kind;
    public final AlertDialog dialog;

    public DialogDismissListener(AlertDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog alertDialog;
        // Each case, and the default, assigns this.dialog, so the switch always ends at the single
        // dismiss call below. A null dialog throws NullPointerException there.
        switch (this.kind) {
            case 0:
                alertDialog = this.dialog;
                break;
            case 1:
                alertDialog = this.dialog;
                break;
            case 2:
                alertDialog = this.dialog;
                break;
            case 3:
                alertDialog = this.dialog;
                break;
            case 4:
                alertDialog = this.dialog;
                break;
            case 5:
                alertDialog = this.dialog;
                break;
            case 6:
                alertDialog = this.dialog;
                break;
            case 7:
                alertDialog = this.dialog;
                break;
            case 8:
                alertDialog = this.dialog;
                break;
            case 9:
                alertDialog = this.dialog;
                break;
            case 10:
                alertDialog = this.dialog;
                break;
            case 11:
                alertDialog = this.dialog;
                break;
            case 12:
                alertDialog = this.dialog;
                break;
            case 13:
                alertDialog = this.dialog;
                break;
            default:
                alertDialog = this.dialog;
                break;
        }
        // Android's Dialog.dismiss returns without effect when the dialog is not showing, so a
        // second click needs no guard.
        alertDialog.dismiss();
    }
}
