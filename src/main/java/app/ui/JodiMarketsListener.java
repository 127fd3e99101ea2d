/*
 * Listener serving DelhiJodiMarkets in two roles: it forwards a successful activity result to the
 * activity and, when a task completes, records a flag in the activity's preferences.
 */
package app.ui;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.evveza.androidmatkaa.DelhiJodiMarkets;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class JodiMarketsListener implements ActivityResultCallback<ActivityResult>, OnCompleteListener<Void> {
    public final DelhiJodiMarkets activity;

    public final void onActivityResult(ActivityResult result) {
        DelhiJodiMarkets activity = this.activity;
        if (result.getResultCode() == Activity.RESULT_OK) {
            activity.onActivityResultOk();
        }
    }

    public final void onComplete(Task<Void> task) {
        // The flag "delhi" is set to "1" whatever the task's outcome, since the task is not
        // inspected.
        androidx.activity.ActivityHelpers.putString(this.activity.prefs, "delhi", "1");
    }

    public JodiMarketsListener(DelhiJodiMarkets activity) {
        this.activity = activity;
    }
}
