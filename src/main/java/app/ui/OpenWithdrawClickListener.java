/*
 * Click handler held by the main activity that starts the withdraw screen; the main activity is
 * not finished and stays below it.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.evveza.androidmatkaa.MainActivity;
import com.evveza.androidmatkaa.withdraw;

public final class OpenWithdrawClickListener implements View.OnClickListener {
    public final MainActivity main;

    public OpenWithdrawClickListener(MainActivity main) {
        this.main = main;
    }

    @Override
    public final void onClick(View view) {
        // Opens the withdraw screen in a new task.
        Intent intent = new Intent(this.main, withdraw.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.main.startActivity(intent);
    }
}
