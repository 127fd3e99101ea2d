/*
 * Callback for the Settings screen with two roles: it handles a returned activity result and the
 * completion of a Google Play services task.
 */
package app.ui;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.evveza.androidmatkaa.Settings;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class SettingsListener implements ActivityResultCallback<ActivityResult>, OnCompleteListener<Void> {
    public final Settings settings;

    public SettingsListener(Settings settings) {
        this.settings = settings;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        Settings settings = this.settings;
        // -1 is Activity.RESULT_OK
        if (result.getResultCode() == -1) {
            // Any other result code, such as a cancel, is ignored.
            settings.onResultOk();
        }
    }

    @Override
    public final void onComplete(Task<Void> task) {
        // Runs when the task completes whatever its outcome, since the task is never checked, and
        // stores "1" under "starline".
        androidx.activity.ActivityHelpers.putString(this.settings.preferences, "starline", "1");
    }
}
