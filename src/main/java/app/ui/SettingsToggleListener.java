/*
 * Completion callback for a Play services task on the Settings screen that records a flag in its
 * preferences through ActivityHelpers.putString once the task completes.
 */
package app.ui;

import com.evveza.androidmatkaa.Settings;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class SettingsToggleListener implements OnCompleteListener<Void> {
    public final int kind;
    public final Settings settings;

    public SettingsToggleListener(Settings settings, int kind) {
        this.settings = settings;
        this.kind = kind;
    }

    @Override
    public final void onComplete(Task<Void> task) {
        // Kind 0 stores "0" under delhi, and any other kind stores "1" under result; the task's
        // success or failure is never checked.
        switch (this.kind) {
            case 0: {
                androidx.activity.ActivityHelpers.putString(this.settings.preferences, "delhi", "0");
                return;
            }
            default: 
        }
        androidx.activity.ActivityHelpers.putString(this.settings.preferences, "result", "1");
    }
}
