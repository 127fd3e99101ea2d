package app.ui;

import com.google.firebase.messaging.FirebaseMessaging;
import com.evveza.androidmatkaa.splash;
import com.evveza.androidmatkaa.starline_timings;

/**
 * Completion callback for topic work. Type 0 belongs to splash and any other type to
 * starline_timings.
 */
public final class SubscribeHandler implements v7.d_2 {
    public final BaseActivity owner;
    public final int type;

    public final void g(v7.i_2 task) {
        int i = this.type;
        BaseActivity baseActivity = this.owner;
        switch (i) {
            case 0:
                splash splashActivity = (splash) baseActivity;
                // Marks "all" as done, then starts the "result" call, which chains the next step
                // through ResultCallbackHub.
                splashActivity.prefs.edit().putString("all", "1").apply();
                FirebaseMessaging.c().f("result").b(new ResultCallbackHub(splashActivity, 2));
                return;
            default:
                // Records "starline" = "0" for the starline_timings screen.
                androidx.activity.k_2.v(((starline_timings) baseActivity).prefs, "starline", "0");
                return;
        }
    }

    public SubscribeHandler(BaseActivity baseActivity, int i) {
        this.type = i;
        this.owner = baseActivity;
    }
}
