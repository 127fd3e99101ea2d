package app.ui;

import android.content.Intent;
import android.view.View;

import com.evveza.androidmatkaa.funds;
import com.evveza.androidmatkaa.withdraw;

/**
 * Action 0 opens withdraw. Any other action acts as back.
 */
public final class FundsClickListener2 implements View.OnClickListener {
    public final int action;
    public final funds activity;

    public FundsClickListener2(funds fundsActivity, int i) {
        this.action = i;
        this.activity = fundsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        funds fundsActivity = this.activity;
        switch (i) {
            case 0:
                // 268435456 is FLAG_ACTIVITY_NEW_TASK.
                fundsActivity.startActivity(new Intent(fundsActivity, withdraw.class).setFlags(268435456));
                return;
            default:
                fundsActivity.onBackPressed();
                return;
        }
    }
}
