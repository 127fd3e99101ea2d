/*
 * Opens the deposit money screen from the main activity when the attached view is clicked.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.evveza.androidmatkaa.MainActivity;
import com.evveza.androidmatkaa.deposit_money;

public final class DepositButtonListener implements View.OnClickListener {
    public final MainActivity activity;

    public DepositButtonListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        // The new-task flag is set on the intent, so the deposit screen is started with that task
        // behaviour rather than the plain default.
        mainActivity.startActivity(new Intent(mainActivity, deposit_money.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
