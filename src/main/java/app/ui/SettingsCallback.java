package app.ui;

import com.evveza.androidmatkaa.Settings;

/**
 * Completion callback for a v7 task. It writes "all"="1" for option 0 and "result"="0" otherwise,
 * through the helper, on settings.d0, whatever the result.
 */
public final class SettingsCallback implements v7.d_2 {
    public final int option;
    public final Settings settings;
    @Override // v7.d_2
    public final void g(v7.i_2 result) {
        Settings settings = this.settings;
        switch (this.option) {
            case 0:
                androidx.activity.k_2.v(settings.d0, "all", "1");
                return;
            default:
                androidx.activity.k_2.v(settings.d0, "result", "0");
                return;
        }
    }

    public SettingsCallback(Settings settings, int option) {
        this.option = option;
        this.settings = settings;
    }
}
