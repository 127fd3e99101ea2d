/*
 * Completion callback for topic subscription steps, whose action depends on the type code. Type 0
 * writes "all" as "1" to the splash preferences and starts a subscription to the "result" topic;
 * any other type records "starline" as "0" for starline_timings.
 */
package app.ui;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.evveza.androidmatkaa.splash;
import com.evveza.androidmatkaa.starline_timings;

public final class SubscribeHandler implements OnCompleteListener<Void> {
    public final BaseActivity owner;
    public final int type;

    @Override
    public final void onComplete(Task<Void> task) {
        int type = this.type;
        BaseActivity owner = this.owner;
        switch (type) {
            case 0:
                splash splashActivity = (splash) owner;
                splashActivity.preferences.edit().putString("all", "1").apply();
                // The next subscription's completion is handled by a ResultCallbackHub with code
                // 2, so the steps run one after another.
                FirebaseMessaging.getInstance().subscribeToTopic("result").addOnCompleteListener(new ResultCallbackHub(splashActivity, 2));
                return;
            default:
                androidx.activity.ActivityHelpers.putString(((starline_timings) owner).prefs, "starline", "0");
                return;
        }
    }

    public SubscribeHandler(BaseActivity owner, int type) {
        this.type = type;
        this.owner = owner;
    }
}
