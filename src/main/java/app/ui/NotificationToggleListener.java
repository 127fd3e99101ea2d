package app.ui;

import android.widget.CompoundButton;

import com.google.firebase.messaging.FirebaseMessaging;
import com.evveza.androidmatkaa.Settings;

/**
 * Subscribes to the "starline" push topic when switched on and unsubscribes when switched off.
 */
public final class NotificationToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final Settings settings;

    public NotificationToggleListener(Settings settings2) {
        this.settings = settings2;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        Settings settings2 = this.settings;
        settings2.getClass();
        if (z) {
            // The result comes back asynchronously, so the switch state can change before the
            // topic change is confirmed.
            FirebaseMessaging.getInstance().subscribeToTopic("starline").addOnCompleteListener(new SettingsListener(settings2));
        } else {
            FirebaseMessaging.getInstance().unsubscribeFromTopic("starline").addOnCompleteListener(new SettingsChoiceListener(settings2, 1));
        }
    }
}
