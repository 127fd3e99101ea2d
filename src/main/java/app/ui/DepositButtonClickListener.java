/*
 * Click listener that opens the deposit_money screen from MainActivity. The intent carries
 * FLAG_ACTIVITY_NEW_TASK, so the deposit screen starts with new-task launch behaviour.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.evveza.androidmatkaa.MainActivity;
import com.evveza.androidmatkaa.deposit_money;

public final class DepositButtonClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public DepositButtonClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, deposit_money.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
