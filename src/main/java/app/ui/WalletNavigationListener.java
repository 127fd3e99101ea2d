/*
 * Handles clicks on the two buttons of a Wallet screen. Type 0 opens deposit_money, and any other
 * type opens transactions.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.evveza.androidmatkaa.Wallet;
import com.evveza.androidmatkaa.deposit_money;
import com.evveza.androidmatkaa.transactions;

public final class WalletNavigationListener implements View.OnClickListener {
    public final int type;
    public final Wallet wallet;

    public WalletNavigationListener(Wallet wallet, int type) {
        this.type = type;
        this.wallet = wallet;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0: {
                // 268435456 is 0x10000000, the value of Intent.FLAG_ACTIVITY_NEW_TASK, so both
                // screens start in a new task.
                this.wallet.startActivity(new Intent(this.wallet, deposit_money.class).setFlags(268435456));
                break;
            }
            default: {
                this.wallet.startActivity(new Intent(this.wallet, transactions.class).setFlags(268435456));
                break;
            }
        }
    }
}
