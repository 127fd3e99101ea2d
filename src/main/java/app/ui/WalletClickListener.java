/*
 * Handles wallet-screen buttons by index: 0 acts as the back button, and any other value opens the
 * ledger screen.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.evveza.androidmatkaa.Wallet;
import com.evveza.androidmatkaa.ledger;

public final class WalletClickListener implements View.OnClickListener {
    public final int index;
    public final Wallet activity;

    public WalletClickListener(Wallet wallet, int index) {
        this.index = index;
        this.activity = wallet;
    }

    @Override
    public final void onClick(View v) {
        switch (this.index) {
            case 0:
                Wallet wallet = this.activity;
                wallet.onBackPressed();
                return;
            default:
                Wallet wallet2 = this.activity;
                // 268435456 is FLAG_ACTIVITY_NEW_TASK, so the ledger opens in a new task; only
                // this branch sets a flag.
                wallet2.startActivity(new Intent(wallet2, ledger.class).setFlags(268435456));
                return;
        }
    }
}
