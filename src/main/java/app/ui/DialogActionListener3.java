/*
 * Button handler for a MainActivity dialog. Option 0 closes the dialog and opens LockScreen
 * through the activity's lockScreenLauncher. Any other option closes it and finishes this activity
 * and the ones below it in the task.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.evveza.androidmatkaa.LockScreen;
import com.evveza.androidmatkaa.MainActivity;

public final class DialogActionListener3 implements View.OnClickListener {
    public final int option;
    public final MainActivity activity;
    public final AlertDialog dialog;

    public DialogActionListener3(MainActivity activity, AlertDialog dialog, int option) {
        this.option = option;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.option) {
            case 0:
                this.dialog.dismiss();
                Intent lockScreen = new Intent(this.activity, LockScreen.class);
                // Launching through the launcher lets MainActivity receive LockScreen's result.
                this.activity.lockScreenLauncher.launch(lockScreen);
                return;
            default:
                this.dialog.dismiss();
                // finishAffinity finishes this activity and every activity below it in the task
                // that shares its affinity.
                this.activity.finishAffinity();
                return;
        }
    }
}
