package app.ui;

import com.evveza.androidmatkaa.DelhiJodiMarkets;

/**
 * Serves both the activity-result and task-completion callbacks for DelhiJodiMarkets.
 */
public final class JodiMarketsListener implements c.b_2, v7.d_2 {
    public final DelhiJodiMarkets markets;

    public final void d(Object result) {
        c.a_2 activityResult = (c.a_2) result;
        int marker = DelhiJodiMarkets.initMarker;
        DelhiJodiMarkets delhiJodiMarkets = this.markets;
        delhiJodiMarkets.getClass();
        // Only RESULT_OK (-1) triggers the refresh.
        if (activityResult.p == -1) {
            delhiJodiMarkets.onActivityResultOk();
        }
    }

    public final void g(v7.i_2 task) {
        // Stores "delhi" = "1" in prefs once the task completes.
        androidx.activity.k_2.v(this.markets.prefs, "delhi", "1");
    }

    public JodiMarketsListener(DelhiJodiMarkets delhiJodiMarkets) {
        this.markets = delhiJodiMarkets;
    }
}
