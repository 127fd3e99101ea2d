package app.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.evveza.androidmatkaa.MainActivity;
import com.evveza.androidmatkaa.deposit_money;

public final class DepositDialogOkListener implements DialogInterface.OnClickListener {
    public final deposit_money deposit;

    public DepositDialogOkListener(deposit_money deposit) {
        this.deposit = deposit;
    }

    @Override
    public final void onClick(DialogInterface unused, int which) {
        // The dialog's OK returns to the main screen as a new task and finishes the deposit
        // screen, so pressing back does not come back to it.
        Intent i = new Intent(deposit.getApplicationContext(), MainActivity.class);
        i.setFlags(268435456);
        deposit.startActivity(i);
        deposit.finish();
    }
}
