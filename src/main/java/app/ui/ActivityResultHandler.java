/*
 * Hands an activity result back to the activity that launched it, choosing the target type and
 * callback by the kind number given at construction. A result whose code is not RESULT_OK is
 * ignored on every path. For kind 1 the result also has to carry a "verification" extra equal to
 * "success". The stored activity is cast to the type that matches the kind, so the launcher must
 * pair each kind with the right activity class.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.evveza.androidmatkaa.played;
import com.evveza.androidmatkaa.signup;
import com.evveza.androidmatkaa.starline_timings;
import com.evveza.androidmatkaa.video_lang;

/**
 * ActivityResultCallback for BaseActivity subclasses.
 * On RESULT_OK (-1) it calls back into the activity that launched the request.
 * Kind values: 0 = played (onResultOk()), 1 = signup (onVerificationSuccess()),
 * 2 = starline_timings (onResultOk()), any other = video_lang (onResultOk()).
 */
public final class ActivityResultHandler implements ActivityResultCallback<ActivityResult> {
    /**
     * Chooses the switch branch in onActivityResult and is fixed for the handler's life.
     */
    public final int kind;
    /**
     * Each branch casts this to a concrete subclass, so it must be an instance of the class that
     * kind selects.
     */
    public final BaseActivity activity;

    public ActivityResultHandler(BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        // The cast runs before the result code is checked, so a wrong activity type throws
        // ClassCastException even when the result was cancelled.
        switch (kind) {
            case 0: {
                // played activity
                played playedActivity = (played) activity;
                if (result.getResultCode() == Activity.RESULT_OK) {
                    playedActivity.onResultOk();
                }
                break;
            }
            case 1: {
                // signup activity
                signup signupActivity = (signup) activity;
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent intent = result.getData();
                    // Both checks must pass: a RESULT_OK with no data, or with any other
                    // verification value such as "failed", does nothing.
                    if (intent != null && intent.hasExtra("verification") && intent.getStringExtra("verification").equals("success")) {
                        signupActivity.onVerificationSuccess();
                    }
                }
                break;
            }
            case 2: {
                // starline_timings activity
                starline_timings timings = (starline_timings) activity;
                if (result.getResultCode() == Activity.RESULT_OK) {
                    timings.onResultOk();
                }
                break;
            }
            // Any kind other than 0, 1 or 2, such as 3 or -1, lands here and treats the activity
            // as video_lang.
            default: {
                // video_lang activity
                video_lang videoLang = (video_lang) activity;
                if (result.getResultCode() == Activity.RESULT_OK) {
                    videoLang.onResultOk();
                }
                break;
            }
        }
    }
}
