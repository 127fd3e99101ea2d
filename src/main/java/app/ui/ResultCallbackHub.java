/*
 * Shared callback serving several screens, told apart by option and by which of its three
 * interfaces is invoked. As an activity-result callback, it casts the target to the screen the
 * option stands for and acts only on RESULT_OK. As a Volley error listener, it treats the target
 * as the signup screen. As a task listener, it treats it as the splash screen. A target of the
 * wrong type for the path taken fails with ClassCastException.
 */
package app.ui;

import android.app.Activity;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.evveza.androidmatkaa.rate;
import com.evveza.androidmatkaa.signup;
import com.evveza.androidmatkaa.splash;
import com.evveza.androidmatkaa.starline_games;
import com.evveza.androidmatkaa.thankyou;
import com.evveza.androidmatkaa.transactions;
import com.evveza.androidmatkaa.withdraw;

public final class ResultCallbackHub implements ActivityResultCallback<ActivityResult>, Response.ErrorListener, OnCompleteListener<Void> {
    public final int option;
    public final BaseActivity target;

    public ResultCallbackHub(BaseActivity activity, int option) {
        this.option = option;
        this.target = activity;
    }

    @Override // ActivityResultCallback
    public final void onActivityResult(ActivityResult result) {
        BaseActivity target = this.target;
        switch (this.option) {
            // Options 1 and 2 have no case and reach the default branch, so with those values the
            // target has to be a withdraw screen.
            case 0:
                ((rate) target).getClass();
                if (result.getResultCode() == Activity.RESULT_OK) {
                    ((rate) target).reload();
                    return;
                }
                return;
            case 3:
                ((starline_games) target).getClass();
                if (result.getResultCode() == Activity.RESULT_OK) {
                    ((starline_games) target).onResultOk();
                    return;
                }
                return;
            case 4:
                ((thankyou) target).getClass();
                if (result.getResultCode() == Activity.RESULT_OK) {
                    ((thankyou) target).onResultOk();
                    return;
                }
                return;
            case 5:
                ((transactions) target).getClass();
                if (result.getResultCode() == Activity.RESULT_OK) {
                    ((transactions) target).reload();
                    return;
                }
                return;
            default:
                ((withdraw) target).getClass();
                if (result.getResultCode() == Activity.RESULT_OK) {
                    ((withdraw) target).onResultOk();
                    return;
                }
                return;
        }
    }

    @Override // Response.ErrorListener
    public final void onErrorResponse(VolleyError error) {
        signup activity = (signup) this.target;
        activity.getClass();
        error.printStackTrace();
        // The progress dialog is cleared before the toast because the signup request has ended.
        activity.progressDialog.dismiss();
        Toast.makeText(activity, "Check your internet connection", Toast.LENGTH_SHORT).show();
    }

    @Override // OnCompleteListener
    public final void onComplete(Task<Void> result) {
        BaseActivity splashActivity = this.target;
        ((splash) splashActivity).preferences.edit().putString("result", "1").apply();
        // Chains a subscription to the "starline" topic, whose completion goes to
        // SplashResultCallback.
        FirebaseMessaging.getInstance().subscribeToTopic("starline").addOnCompleteListener(new SplashResultCallback((splash) splashActivity));
    }
}
