package app.ui;

import android.content.DialogInterface;

import com.evveza.androidmatkaa.deposit_money;

/** "Close" of the deposit result dialog: closes the dialog and the deposit screen. */
public final class DepositDialogCloseListener implements DialogInterface.OnClickListener {
    public final deposit_money activity;

    public DepositDialogCloseListener(deposit_money activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is cancelled before the activity finishes, so no dialog outlives the deposit
        // screen.
        dialog.cancel();
        activity.finish();
    }
}
