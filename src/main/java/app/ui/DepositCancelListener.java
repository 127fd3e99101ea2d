/*
 * Dialog button listener that cancels the dialog and then finishes the deposit_money activity, so
 * choosing that button leaves the deposit screen as well.
 */
package app.ui;

import android.content.DialogInterface;

import com.evveza.androidmatkaa.deposit_money;

public final class DepositCancelListener implements DialogInterface.OnClickListener {
    public final deposit_money activity;

    public DepositCancelListener(deposit_money activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        activity.finish();
    }
}
