/*
 * Handles settings-screen buttons by index. Index 0 acts as the back button, and any other value
 * returns to MainActivity and closes Settings.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.evveza.androidmatkaa.MainActivity;
import com.evveza.androidmatkaa.Settings;

public final class SettingsClickListener implements View.OnClickListener {
    public final int index;
    public final Settings activity;

    public SettingsClickListener(Settings settings, int index) {
        this.index = index;
        this.activity = settings;
    }

    @Override
    public final void onClick(View v) {
        switch (this.index) {
            case 0:
                Settings settings = this.activity;
                settings.onBackPressed();
                return;
            // Any index other than 0 takes this path.
            default:
                Settings settings2 = this.activity;
                Intent intent = new Intent(settings2.getApplicationContext(), MainActivity.class);
                settings2.startActivity(intent);
                // Finishing after the start removes Settings from the back stack, so back from
                // MainActivity does not return here.
                settings2.finish();
                return;
        }
    }
}
