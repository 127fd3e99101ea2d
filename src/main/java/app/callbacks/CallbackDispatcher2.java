/*
 * Lets one object serve as a Media3 listener event, DRM dispatcher consumer, synchronized section,
 * Play services task listener, activity-result callback or Volley response and error listener. The
 * constructor stores a kind number and a target. Most callback methods switch on kind, cast target
 * to the screen or value that branch expects, and act on it. Volley branches dismiss the target
 * screen's progress dialog before updating views or showing errors, and activity-result branches
 * reload their screen only on RESULT_OK. The invoke and execute methods ignore kind entirely.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.AppConstants;
import app.ui.ResultHistoryAdapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.evveza.androidmatkaa.DelhiJodiMarkets;
import com.evveza.androidmatkaa.DepositHistory;
import com.evveza.androidmatkaa.ForgotPassword;
import com.evveza.androidmatkaa.GameHistory;
import com.evveza.androidmatkaa.LoginUsername;
import com.evveza.androidmatkaa.MainActivity;
import com.evveza.androidmatkaa.Notifications;
import com.evveza.androidmatkaa.ReoverAccount;
import com.evveza.androidmatkaa.ResultHistory;
import com.evveza.androidmatkaa.Videos;
import com.evveza.androidmatkaa.Wallet;
import com.evveza.androidmatkaa.bazar;
import com.evveza.androidmatkaa.chart_menu;
import com.evveza.androidmatkaa.crossing;
import com.evveza.androidmatkaa.earn;
import com.evveza.androidmatkaa.games;
import com.evveza.androidmatkaa.halfsangam;
import com.evveza.androidmatkaa.howot;
import com.evveza.androidmatkaa.ledger;
import com.evveza.androidmatkaa.login;
import com.evveza.androidmatkaa.login2;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Routes each callback to the wrapped target, chosen by the kind value.
 */
public final class CallbackDispatcher2 implements ListenerSet.Event<Object>, Consumer<Object>, SynchronizationGuard.CriticalSection<Object>, OnCompleteListener<Void>, ActivityResultCallback<ActivityResult>, Response.Listener<String>, Response.ErrorListener {
    /**
     * The kind value picks the branch in each method, so target must be of the class that branch
     * casts it to, or a ClassCastException follows.
     */
    public final int kind;
    public final Object target;

    public CallbackDispatcher2(int kind, Object target) {
        this.kind = kind; this.target = target;
    }

    /**
     * ListenerSet calls this once per registered listener, and target is the new VideoSize passed
     * to each one, whatever kind holds.
     */
    @Override
    public final void invoke(Object listener) {
        VideoSize frame = (VideoSize) target; ((Player.Listener) listener).onVideoSizeChanged(frame);
    }

    /**
     * The switch has only a default branch, so every kind writes "0" under the key "delhi" in the
     * target's prefs when the task completes, whether the task succeeded or failed.
     */
    @Override
    public final void onComplete(Task<Void> task) {
        switch (kind) {
            default:
                androidx.activity.ActivityHelpers.putString(((DelhiJodiMarkets) target).prefs, "delhi", "0");
                return;
        }
    }

    /**
     * Any kind other than 2 falls through the switch and does nothing.
     */
    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 2: {
                // Case 2 hands the stored exception to the incoming dispatcher's drmSessionManagerError.
                Exception exception = (Exception) target;
                ((DrmSessionEventListener.EventDispatcher) value).drmSessionManagerError(exception);
                return;
            }
        }
    }

    /**
     * Kind 16 reports to a ReoverAccount screen and every other kind to a Wallet. Both branches
     * log the stack trace, close the progress dialog and show a short toast, since duration 0 is
     * Toast.LENGTH_SHORT.
     */
    @Override
    public final void onErrorResponse(VolleyError error) {
        switch (kind) {
            case 16: {
                ReoverAccount activity = (ReoverAccount) target;
                error.printStackTrace();
                activity.progressDialog.dismiss();
                Toast.makeText(activity.context, "Check your internet connection", 0).show();
                return;
            }
            default: {
                Wallet wallet = (Wallet) target;
                error.printStackTrace();
                wallet.progressDialog.dismiss();
                Toast.makeText(wallet, "Check your internet connection", 0).show();
                return;
            }
        }
    }

    /**
     * Kind 13 handles a password reset reply, kind 17 fills a result history list, and any other
     * kind shows text on the earn screen.
     */
    @Override
    public final void onResponse(String response) {
        switch (kind) {
            case 13: {
                ForgotPassword activity = (ForgotPassword) target;
                activity.progressDialog.dismiss();
                Log.e("resss", response);
                try {
                    JSONObject object = new JSONObject(response);
                    // getBoolean throws JSONException if "success" is missing or not a boolean, so
                    // a reply that parses can still land in the catch below.
                    if (object.getBoolean("success")) {
                        Toast.makeText(activity.context, "Password updated, Login with new password", 0).show();
                        Context applicationContext = activity.getApplicationContext();
                        Intent intent = new Intent(applicationContext, login.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                        activity.finish();
                    } else {
                        AppConstants.showErrorDialog(activity, object);
                    }
                } catch (JSONException e) {
                    // Reparsing decides what the dialog shows: a well-formed body without a usable
                    // success flag is passed as is, while text that isn't JSON falls back to an
                    // empty JSONObject.
                    try {
                        AppConstants.showErrorDialog(activity, new JSONObject(response));
                    } catch (JSONException inner) {
                        AppConstants.showErrorDialog(activity, new JSONObject());
                    }
                    e.printStackTrace();
                    activity.progressDialog.dismiss();
                }
                return;
            }
            case 17: {
                ResultHistory history = (ResultHistory) target;
                Log.e("res", response);
                history.progressDialog.dismiss();
                try {
                    JSONObject object = new JSONObject(response);
                    ArrayList markets = new ArrayList();
                    ArrayList results = new ArrayList();
                    // A reply without "results" is not treated as an error: both lists stay empty
                    // and the list is shown blank.
                    if (object.has("results")) {
                        JSONArray array = object.getJSONArray("results");
                        // markets and results are filled in step, so index i in one matches index
                        // i in the other. For example, a three-element array gives two lists of
                        // size 3.
                        for (int i = 0; array.length() > i; ++i) {
                            JSONObject item = array.getJSONObject(i);
                            markets.add(item.getString("market"));
                            results.add(item.getString("result"));
                        }
                    }
                    ResultHistoryAdapter adapter = new ResultHistoryAdapter(markets, results);
                    // A GridLayoutManager with span count 1 lays items out as a single column.
                    history.recyclerView.setLayoutManager(new GridLayoutManager(history, 1));
                    history.recyclerView.setAdapter(adapter);
                } catch (JSONException e) {
                    ArrayList markets = new ArrayList();
                    ArrayList results = new ArrayList();
                    ResultHistoryAdapter adapter = new ResultHistoryAdapter(markets, results);
                    androidx.fragment.app.ViewHelpers.setGridLayout(1, history.recyclerView);
                    history.recyclerView.setAdapter(adapter);
                    e.printStackTrace();
                    history.progressDialog.dismiss();
                    // A body that isn't JSON at all fails here again and gets the generic error
                    // dialog.
                    try {
                        AppConstants.showErrorDialog(history, new JSONObject(response));
                    } catch (JSONException inner) {
                        AppConstants.showErrorDialog(history, new JSONObject());
                    }
                }
                return;
            }
            // Shows the reply's "data" string. If that key is missing or the body isn't JSON, the
            // text is left unchanged and only the dialog is closed.
            default: {
                earn earnActivity = (earn) target;
                earnActivity.progressDialog.dismiss();
                try {
                    JSONObject object = new JSONObject(response);
                    earnActivity.infoText.setText(object.getString("data"));
                } catch (JSONException e) {
                    e.printStackTrace();
                    earnActivity.progressDialog.dismiss();
                }
                return;
            }
        }
    }

    /**
     * Runs inside the SynchronizationGuard's critical section and returns whatever the
     * ClientHealthMetricsStore target loads. kind is not consulted here.
     */
    @Override
    public final Object execute() {
        return ((ClientHealthMetricsStore) target).loadClientMetrics();
    }

    /**
     * Kinds 12 to 28, with gaps, map to screens that reload only when the launched activity
     * reports RESULT_OK, and any other result code leaves them as they are. Any kind not listed is
     * handled as the login2 verification flow.
     */
    @Override
    public final void onActivityResult(ActivityResult result) {
        switch (kind) {
            case 12: {
                DepositHistory activity = (DepositHistory) target; if (result.getResultCode() == Activity.RESULT_OK) activity.reload(); return; }
            case 14: {
                GameHistory activity = (GameHistory) target; if (result.getResultCode() == Activity.RESULT_OK) activity.reload(); return; }
            case 15: {
                Notifications activity = (Notifications) target; if (result.getResultCode() == Activity.RESULT_OK) activity.reload(); return; }
            case 19: {
                Videos activity = (Videos) target; if (result.getResultCode() == Activity.RESULT_OK) activity.reload(); return; }
            case 21: {
                bazar activity = (bazar) target; if (result.getResultCode() == Activity.RESULT_OK) activity.reload(); return; }
            case 22: {
                chart_menu activity = (chart_menu) target; if (result.getResultCode() == Activity.RESULT_OK) activity.reload(); return; }
            case 23: {
                crossing activity = (crossing) target; if (result.getResultCode() == Activity.RESULT_OK) activity.reload(); return; }
            case 25: {
                games activity = (games) target; if (result.getResultCode() == Activity.RESULT_OK) activity.reload(); return; }
            case 26: {
                halfsangam activity = (halfsangam) target; if (result.getResultCode() == Activity.RESULT_OK) activity.reload(); return; }
            case 27: {
                howot activity = (howot) target; if (result.getResultCode() == Activity.RESULT_OK) activity.reload(); return; }
            case 28: {
                ledger activity = (ledger) target; if (result.getResultCode() == Activity.RESULT_OK) activity.reload(); return; }
            default: {
                login2 activity = (login2) target;
               
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    // The "verification" extra must equal "success". If the extra is missing or
                    // holds any other value, nothing is saved and the user stays on this screen.
                    if (data != null && data.hasExtra("verification")
                            && data.getStringExtra("verification").equals("success")) {
                        // Mode 0 is Context.MODE_PRIVATE. The mobile number is read from the input
                        // field at this moment, while name and email come from the activity's own
                        // fields.
                        SharedPreferences.Editor editor = activity.getSharedPreferences("cuevasoft", 0).edit();
                        editor.putString("mobile", activity.mobileInput.getText().toString()).apply();
                        editor.putString("login", "true").apply();
                        editor.putString("name", activity.name).apply();
                        editor.putString("email", activity.email).apply();
                        Intent intent;
                        // An empty username opens MainActivity. Any other value, including one
                        // made only of spaces, opens LoginUsername.
                        if (activity.username.equals("")) {
                            intent = new Intent(activity.getApplicationContext(), MainActivity.class);
                        } else {
                            intent = new Intent(activity.getApplicationContext(), LoginUsername.class);
                        }
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                        activity.finish();
                    }
                }
                return;
            }
        }
    }
}
