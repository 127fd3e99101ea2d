/*
 * Opens either the deposit screen or the bank history screen from the funds activity, choosing the
 * target by the kind number given at construction. Both paths use the funds activity as the launch
 * context and set the new-task flag.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.evveza.androidmatkaa.bank_history;
import com.evveza.androidmatkaa.deposit_money;
import com.evveza.androidmatkaa.funds;

/**
 * OnClickListener on the funds screen that opens deposit_money or bank_history.
 * Kind values: 0 = deposit_money navigation, any other = bank_history navigation.
 */
public final class FundsClickListener implements View.OnClickListener {
    /**
     * 0 opens deposit_money; every other value, including negatives, opens bank_history.
     */
    public final int kind;
    public final funds funds;

    public FundsClickListener(funds funds, int kind) {
        this.kind = kind;
        this.funds = funds;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                // navigate to deposit_money
                funds activity = funds;
                Intent intent = new Intent(activity, deposit_money.class);
                // Same flag on both branches, so both destinations are launched the same way.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                break;
            }
            default: {
                // navigate to bank_history
                funds activity = funds;
                Intent intent = new Intent(activity, bank_history.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                break;
            }
        }
    }
}
