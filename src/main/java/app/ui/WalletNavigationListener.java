package app.ui;

import android.content.Intent;
import android.view.View;

import com.evveza.androidmatkaa.Wallet;
import com.evveza.androidmatkaa.deposit_money;
import com.evveza.androidmatkaa.transactions;

/**
 * Routes a click from the Wallet screen by type: 0 opens deposit_money, and any other value opens
 * transactions.
 */
public final class WalletNavigationListener implements View.OnClickListener {
    public final int type;
    public final Wallet wallet;

    public WalletNavigationListener(Wallet wallet, int i) {
        this.type = i;
        this.wallet = wallet;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0: {
                // The type decides the target screen; Wallet.requestCode is only read here and
                // does not affect which screen opens.
                int walletDepositRequestCode = Wallet.requestCode;
                // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, so the screen starts in a new task.
                this.wallet.startActivity(new Intent(this.wallet, deposit_money.class).setFlags(268435456));
                break;
            }
            default: {
                int walletTransactionsRequestCode = Wallet.requestCode;
                this.wallet.startActivity(new Intent(this.wallet, transactions.class).setFlags(268435456));
                break;
            }
        }
    }
}
