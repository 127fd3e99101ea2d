/*
 * Handles clicks on the deposit options of a deposit_money activity. The type fixed at
 * construction chooses between a UPI payment, a gateway payment, or opening the manual deposit
 * screen.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.evveza.androidmatkaa.deposit_money;
import com.evveza.androidmatkaa.manual_deposit;

public final class DepositOptionClickListener implements View.OnClickListener {
    public final int type;
    public final deposit_money activity;

    public DepositOptionClickListener(deposit_money activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Types 0 and 1 pass a fixed provider name to the activity. Every other type, for example
        // 2, falls to the default and starts manual_deposit in a new task.
        switch (this.type) {
            case 0: {
                this.activity.startUpiPayment("paytm");
                break;
            }
            case 1: {
                this.activity.startGatewayPayment("paykuber");
                break;
            }
            default: {
                this.activity.startActivity(new Intent(this.activity, manual_deposit.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            }
        }
    }
}
