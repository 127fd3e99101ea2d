/*
 * Completion callback for a Play services task on the Settings screen. When the task finishes, it
 * writes one fixed preference through ActivityHelpers, chosen by the type given at construction.
 */
package app.ui;

import com.evveza.androidmatkaa.Settings;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class SettingsChoiceListener implements OnCompleteListener<Void> {
    public final int type;
    public final Settings settings;

    public SettingsChoiceListener(Settings settings, int type) {
        this.type = type;
        this.settings = settings;
    }

    @Override
    public final void onComplete(Task<Void> task) {
        // Type 0 stores "1" under the delhi key. Any other type, for example 1, stores "0" under
        // the starline key.
        switch (type) {
            case 0: {
                // Each type writes a fixed value no matter what the task carries.
                androidx.activity.ActivityHelpers.putString(this.settings.preferences, "delhi", "1");
                break;
            }
            default: {
                androidx.activity.ActivityHelpers.putString(this.settings.preferences, "starline", "0");
                break;
            }

        }
    }
}
