/*
 * Dialog button handler for the deposit screen: it starts MainActivity in a new task and then
 * finishes the deposit activity, so back does not return to it.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.evveza.androidmatkaa.MainActivity;
import com.evveza.androidmatkaa.deposit_money;

public final class DepositDialogOkListener implements DialogInterface.OnClickListener {
    public final deposit_money activity;

    public DepositDialogOkListener(deposit_money activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The intent is built from the application context, while the activity itself starts it.
        Intent intent = new Intent(activity.getApplicationContext(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
