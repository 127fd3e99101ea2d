package app.ui;

import com.evveza.androidmatkaa.Settings;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Completion callback for a topic task. It writes "all"="1" for option 0 and "result"="0" otherwise,
 * through the helper, on settings.preferences, whatever the result.
 */
public final class SettingsCallback implements OnCompleteListener<Void> {
    public final int option;
    public final Settings settings;
    @Override // OnCompleteListener
    public final void onComplete(Task<Void> task) {
        Settings settings = this.settings;
        switch (this.option) {
            case 0:
                androidx.activity.ActivityHelpers.putString(settings.preferences, "all", "1");
                return;
            default:
                androidx.activity.ActivityHelpers.putString(settings.preferences, "result", "0");
                return;
        }
    }

    public SettingsCallback(Settings settings, int option) {
        this.option = option;
        this.settings = settings;
    }
}
