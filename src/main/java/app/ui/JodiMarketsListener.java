package app.ui;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.evveza.androidmatkaa.DelhiJodiMarkets;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Serves both the activity-result and task-completion callbacks for DelhiJodiMarkets.
 */
public final class JodiMarketsListener implements ActivityResultCallback<ActivityResult>, OnCompleteListener<Void> {
    public final DelhiJodiMarkets activity;

    public final void onActivityResult(ActivityResult result) {
        ActivityResult activityResult = (ActivityResult) result;
        DelhiJodiMarkets activity = this.activity;
        activity.getClass();
        // Only RESULT_OK (-1) triggers the refresh.
        if (activityResult.getResultCode() == -1) {
            activity.onActivityResultOk();
        }
    }

    public final void onComplete(Task<Void> task) {
        // Stores "delhi" = "1" in prefs once the task completes.
        androidx.activity.k_2.v(this.activity.prefs, "delhi", "1");
    }

    public JodiMarketsListener(DelhiJodiMarkets activity) {
        this.activity = activity;
    }
}
