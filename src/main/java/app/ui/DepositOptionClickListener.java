package app.ui;

import android.content.Intent;
import android.view.View;

import com.evveza.androidmatkaa.deposit_money;
import com.evveza.androidmatkaa.manual_deposit;

import java.security.SecureRandom;

/**
 * Deposit choices: type 0 starts a paytm payment, type 1 starts the paykuber gateway, and any
 * other type opens manual deposit.
 */
public final class DepositOptionClickListener implements View.OnClickListener {
    public final int type;
    public final deposit_money activity;

    public DepositOptionClickListener(deposit_money activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                // The shared SecureRandom is only read here; it does not affect which payment path
                // runs.
                SecureRandom random = deposit_money.random;
                this.activity.startUpiPayment("paytm");
                break;
            }
            case 1: {
                SecureRandom random = deposit_money.random;
                this.activity.startGatewayPayment("paykuber");
                break;
            }
            default: {
                SecureRandom random = deposit_money.random;
                // The manual deposit screen opens with FLAG_ACTIVITY_NEW_TASK.
                this.activity.startActivity(new Intent(this.activity, manual_deposit.class).setFlags(268435456));
                break;
            }
        }
    }
}
