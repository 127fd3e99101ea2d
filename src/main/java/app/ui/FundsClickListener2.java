/*
 * Click handler for the funds screen, where the action number picks the outcome. A value of 0
 * opens the withdraw screen, and every other value acts like the back button.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.evveza.androidmatkaa.funds;
import com.evveza.androidmatkaa.withdraw;

public final class FundsClickListener2 implements View.OnClickListener {
    public final int action;
    public final funds activity;

    public FundsClickListener2(funds activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        funds activity = this.activity;
        switch (action) {
            case 0:
                // The intent carries only the new-task flag, set with setFlags rather than added
                // with addFlags.
                activity.startActivity(new Intent(activity, withdraw.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            default:
                activity.onBackPressed();
                return;
        }
    }
}
