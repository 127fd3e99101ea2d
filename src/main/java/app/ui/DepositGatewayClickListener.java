/*
 * Click handler on the deposit screen: option 0 and option 1 each call startGatewayPayment with
 * their own gateway name, and any other value goes back.
 */
package app.ui;

import android.view.View;

import com.evveza.androidmatkaa.deposit_money;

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
                activity.startGatewayPayment("imbgateway");
                return;
            case 1:
                activity.startGatewayPayment("worldpay");
                return;
            // Every option above 1, not just 2, falls through to onBackPressed.
            default:
                activity.onBackPressed();
                return;
        }
    }
}
