/*
 * Leaves the PIN lock screen for ReoverAccount when the view is tapped.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.evveza.androidmatkaa.LockScreen;
import com.evveza.androidmatkaa.ReoverAccount;

public final class ForgotPinClickListener implements View.OnClickListener {

    public final LockScreen activity;

    public ForgotPinClickListener(LockScreen activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(
                new Intent(activity.getApplicationContext(), ReoverAccount.class)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        );
        // Finishing after the start call removes LockScreen from the back stack, so pressing back
        // in ReoverAccount does not return to the PIN prompt.
        activity.finish();
    }

}
