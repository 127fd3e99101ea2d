/*
 * Keeps the device's subscription to the "starline" messaging topic in step with a settings
 * switch. It subscribes when the switch is turned on and unsubscribes when it is turned off,
 * reporting completion to a listener on the Settings screen.
 */
package app.ui;

import android.widget.CompoundButton;

import com.google.firebase.messaging.FirebaseMessaging;
import com.evveza.androidmatkaa.Settings;

public final class NotificationToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final Settings settings;

    public NotificationToggleListener(Settings settings) {
        this.settings = settings;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Settings activity = this.settings;
        // Calling getClass makes a null settings reference throw before any subscription call is
        // made.
        activity.getClass();
        if (isChecked) {
            FirebaseMessaging.getInstance().subscribeToTopic("starline").addOnCompleteListener(new SettingsListener(activity));
        } else {
            // Unsubscribe results go to SettingsChoiceListener with kind 1, while subscribe
            // results go to SettingsListener.
            FirebaseMessaging.getInstance().unsubscribeFromTopic("starline").addOnCompleteListener(new SettingsChoiceListener(activity, 1));
        }
    }
}
