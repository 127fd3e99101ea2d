package app.ui;

import android.view.View;

import com.evveza.androidmatkaa.deposit_money;

import java.security.SecureRandom;

/**
 * Option 0 starts the "imbgateway" deposit, option 1 starts "worldpay", and any other option goes
 * back.
 */
public final class DepositGatewayClickListener implements android.view.View.OnClickListener {
    public final int option;
    public final deposit_money activity;

    public DepositGatewayClickListener(deposit_money activity, int option) {
        this.option = option;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        deposit_money activity = this.activity;
        switch (this.option) {
            case 0:
                SecureRandom secureRandom = deposit_money.random;
                activity.startGatewayPayment("imbgateway");
                return;
            case 1:
                SecureRandom secureRandom2 = deposit_money.random;
                activity.startGatewayPayment("worldpay");
                return;
            default:
                SecureRandom secureRandom3 = deposit_money.random;
                activity.onBackPressed();
                return;
        }
    }
}
