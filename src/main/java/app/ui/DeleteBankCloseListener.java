/*
 * Closes the AlertDialog it holds on click; DeleteBankClickListener attaches it to the delete
 * dialog's close button.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.View;

public final class DeleteBankCloseListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DeleteBankCloseListener(AlertDialog alertDialog) {
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
