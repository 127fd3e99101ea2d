package app.ui;

import app.events.EventArgs;
import app.events.EventListener;
import app.result.ResultCallback;
import app.result.ResultData;

import com.evveza.androidmatkaa.Settings;

/**
 * Receives the activity result for Settings and also handles an event that stores the starline
 * preference.
 */
public final class SettingsListener implements ResultCallback, EventListener {
    public final Settings settings;

    public SettingsListener(Settings settings) {
        this.settings = settings;
    }

    @Override
    public final void onResult(Object obj) {
        ResultData result = (ResultData) obj;
        Settings settings = this.settings;
        // -1 is Activity.RESULT_OK
        if (result.resultCode == -1) {
            settings.onResultOk();
        }
    }

    @Override
    public final void onEvent(EventArgs eventArgs) {
        // On any event, stores "1" under "starline" in the settings preferences.
        androidx.activity.k_2.v(this.settings.preferences, "starline", "1");
    }
}
