/*
 * Subscribes to or unsubscribes from a messaging topic when a notification switch changes. The
 * kind number picks the screen type and topic: "delhi", "result" or "starline". Checking
 * subscribes and unchecking unsubscribes. The outcome arrives later in a completion listener that
 * is given the screen, so this method only starts the request.
 */
package app.ui;

import android.widget.CompoundButton;

import app.callbacks.CallbackDispatcher2;
import com.google.firebase.messaging.FirebaseMessaging;
import com.evveza.androidmatkaa.DelhiJodiMarkets;
import com.evveza.androidmatkaa.Settings;
import com.evveza.androidmatkaa.starline_timings;

/**
 * OnCheckedChangeListener for notification topic toggle switches.
 * Handles three activity types: DelhiJodiMarkets (delhi), Settings (result), starline_timings (starline).
 * Kind values: 0 = DelhiJodiMarkets, 1 = Settings, any other = starline_timings.
 */
public final class TopicSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    /**
     * Cast in each branch to the class that kind selects, so a mismatched pair throws
     * ClassCastException on the first toggle.
     */
    public final BaseActivity target;

    public TopicSwitchListener(BaseActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (kind) {
            case 0: {
                DelhiJodiMarkets markets = (DelhiJodiMarkets) target;
                String key = "delhi";
                // The listener is attached to the returned Task, so nothing here waits for or
                // checks success.
                if (isChecked) FirebaseMessaging.getInstance().subscribeToTopic(key).addOnCompleteListener(new JodiMarketsListener(markets));
                else FirebaseMessaging.getInstance().unsubscribeFromTopic(key).addOnCompleteListener(new CallbackDispatcher2(11, markets));
                break;
            }
            case 1: {
                Settings settings = (Settings) target;
                String key = "result";
                // Both listeners are built with the same number 1, and the subscribe and
                // unsubscribe paths use different listener classes.
                if (isChecked) FirebaseMessaging.getInstance().subscribeToTopic(key).addOnCompleteListener(new SettingsToggleListener(settings, 1));
                else FirebaseMessaging.getInstance().unsubscribeFromTopic(key).addOnCompleteListener(new SettingsCallback(settings, 1));
                break;
            }
            default: {
                starline_timings timings = (starline_timings) target;
                String key = "starline";
                // Topic names are fixed lowercase strings, so the server must publish to exactly
                // "starline".
                if (isChecked) FirebaseMessaging.getInstance().subscribeToTopic(key).addOnCompleteListener(new ResponseHandler(4, timings));
                else FirebaseMessaging.getInstance().unsubscribeFromTopic(key).addOnCompleteListener(new SubscribeHandler(timings, 1));
                break;
            }
        }
    }
}
