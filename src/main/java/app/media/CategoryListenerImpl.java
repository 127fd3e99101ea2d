/*
 * Routes Volley replies and errors, Activity Result API results, media3 player listener events and
 * a Play services task completion into per-screen handling, all through one class built from an
 * integer kind and a target object. The constructor stores the pair once. Each callback then
 * switches on kind, casts target to the screen or value that branch expects, and updates it. The
 * default branch of each switch takes every kind not listed in that switch. A kind is only
 * meaningful within its own callback: if a different callback fires, that kind falls to that
 * callback's default cast.
 */
package app.media;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.AppConstants;
import app.ui.HistoryAdapter;

import chat.CategoryAdapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.janta555.R;
import com.evveza.androidmatkaa.AllinOne;
import com.evveza.androidmatkaa.BettingGroup;
import com.evveza.androidmatkaa.CrossingJodi;
import com.evveza.androidmatkaa.DelhiJodiMarkets;
import com.evveza.androidmatkaa.FamilySangam;
import com.evveza.androidmatkaa.ForgotPassword;
import com.evveza.androidmatkaa.MainActivity;
import com.evveza.androidmatkaa.Notifications;
import com.evveza.androidmatkaa.ReoverAccount;
import com.evveza.androidmatkaa.Videos;
import com.evveza.androidmatkaa.WithdrawDetails;
import com.evveza.androidmatkaa.bank_history;
import com.evveza.androidmatkaa.betting;
import com.evveza.androidmatkaa.charts;
import com.evveza.androidmatkaa.deposit_money;
import com.evveza.androidmatkaa.earn;
import com.evveza.androidmatkaa.fullsangam;
import com.evveza.androidmatkaa.howot;
import com.evveza.androidmatkaa.jodi_bulk;
import com.evveza.androidmatkaa.ledger;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

import java.util.ArrayList;
import java.util.concurrent.ScheduledFuture;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One object serves many callback interfaces. kind picks the branch and target is cast to whatever
 * that branch expects, so a kind paired with the wrong target type fails with ClassCastException
 * only when the callback fires. onComplete ignores kind.
 */
public final class CategoryListenerImpl implements ListenerSet.Event<Object>, OnCompleteListener, ActivityResultCallback<ActivityResult>, Response.ErrorListener, Response.Listener<String>, CategoryAdapter.CategorySelectionListener {
    /**
     * Selects the branch in every callback except onComplete. The explicit values across the
     * methods are 0, 9 to 22 and 24 to 26, and any other value reaches the defaults.
     */
    public final int kind;
    /**
     * Holds the screen Activity for the network and result branches, a MediaMetadata for kind 0,
     * or a ScheduledFuture when the object serves as an OnCompleteListener. It is final, so it
     * never changes after construction.
     */
    public final Object target;
    // DialogActionListener2 (kind 9) reads the host CategoryActivity under this name.
    public final Object activity;

    /**
     * Stores both values without checks, so a null or mismatched target is only found when a
     * callback casts it. The activity field holds the same reference as target.
     */
    public CategoryListenerImpl(int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.activity = target;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Each error branch logs the stack trace, dismisses the screen's progress dialog so it
        // does not stay visible, and shows a toast whose duration 0 is Toast.LENGTH_SHORT.
        switch (this.kind) {
            case 12: {
                DelhiJodiMarkets delhiJodiMarkets = (DelhiJodiMarkets) this.target;
                error.printStackTrace();
                delhiJodiMarkets.progressDialog.dismiss();
                Toast.makeText(delhiJodiMarkets, "Check your internet connection", 0).show();
                return;
            }
            case 17: {
                ReoverAccount reoverAccount = (ReoverAccount) this.target;
                error.printStackTrace();
                reoverAccount.progressDialog.dismiss();
                // This branch builds the toast from the screen's context field rather than from
                // the activity object itself, as the other branches do.
                Toast.makeText(reoverAccount.context, "Check your internet connection", 0).show();
                return;
            }
            case 24: {
                deposit_money depositMoney = (deposit_money) this.target;
                error.printStackTrace();
                depositMoney.progressDialog.dismiss();
                Toast.makeText(depositMoney, "Some error occurred, Try again", 0).show();
                return;
            }
            // Catches every kind other than 12, 17 and 24, so any such kind must carry a howot
            // target.
            default: {
                howot howotActivity = (howot) this.target;
                error.printStackTrace();
                howotActivity.progressDialog.dismiss();
                Toast.makeText(howotActivity, "Check your internet connection", 0).show();
                return;
            }
        }
    }

    @Override
    public final void onResponse(String response) {
        // Shared loop index for the notification and ledger branches. Only one branch runs per
        // call, so it always starts at zero.
        int i = 0;
        switch (this.kind) {
            case 14: {
                ForgotPassword forgotPassword = (ForgotPassword) this.target;
                Log.e("response", response);
                forgotPassword.progressDialog.dismiss();
                try {
                    JSONObject json = new JSONObject(response);
                    // getBoolean throws when success is absent or cannot be read as a boolean.
                    // Control then goes to the catch, which logs and dismisses without telling the
                    // user anything.
                    boolean success = json.getBoolean("success");
                    ForgotPassword activity = forgotPassword.activity;
                    // On success the OTP field is shown, the number field is locked by both
                    // disabling it and removing focus, and otpSent records that state. Any other
                    // reply goes to the error dialog with the parsed object.
                    if (success) {
                        Toast.makeText(activity, "OTP Sent", 0).show();
                        forgotPassword.otpView.setVisibility(View.VISIBLE);
                        forgotPassword.inputView.setBackground(forgotPassword.getResources().getDrawable(R.drawable.edittext_border_disable));
                        forgotPassword.numberInput.setEnabled(false);
                        forgotPassword.numberInput.setFocusable(false);
                        forgotPassword.otpSent = Boolean.TRUE;
                        return;
                    }
                    AppConstants.showErrorDialog(activity, json);
                } catch (JSONException e) {
                    e.printStackTrace();
                    forgotPassword.progressDialog.dismiss();
                }
                return;
            }
            case 16: {
                Notifications notifications = (Notifications) this.target;
                Log.e("res", response);
                notifications.progressDialog.dismiss();
                try {
                    JSONObject json = new JSONObject(response);
                    // The last notification id is saved before the list is read. A reply lacking
                    // lastNotificationId throws here and takes the catch path, so no entries are
                    // shown.
                    notifications.getSharedPreferences("cuevasoft", 0).edit().putString("new_notification", json.getString("lastNotificationId")).apply();
                    ArrayList dates = new ArrayList();
                    ArrayList messages = new ArrayList();
                    ArrayList titles = new ArrayList();
                    // The data field is optional: without it the three lists stay empty and an
                    // empty list is displayed. Each item needs date, title and notification, or
                    // the whole reply takes the catch path.
                    if (json.has("data")) {
                        JSONArray entries = json.getJSONArray("data");
                        for (; entries.length() > i; i++) {
                            JSONObject item = entries.getJSONObject(i);
                            dates.add(item.getString("date"));
                            titles.add(item.getString("title"));
                            messages.add(item.getString("notification"));
                        }
                    }
                    // Arguments go in the order dates, messages, titles, and index n in each list
                    // belongs to the same item. For example, two items fill each list with entries
                    // at positions 0 and 1.
                    HistoryAdapter adapter = new HistoryAdapter(dates, messages, titles);
                    notifications.recyclerView.setLayoutManager(new GridLayoutManager(notifications, 1));
                    notifications.recyclerView.setAdapter(adapter);
                } catch (JSONException e) {
                    // On a parse failure an empty adapter replaces any earlier list before the
                    // error dialog appears.
                    ArrayList dates = new ArrayList();
                    ArrayList messages = new ArrayList();
                    ArrayList titles = new ArrayList();
                    HistoryAdapter adapter = new HistoryAdapter(dates, messages, titles);
                    androidx.fragment.app.ViewHelpers.setGridLayout(1, notifications.recyclerView);
                    notifications.recyclerView.setAdapter(adapter);
                    e.printStackTrace();
                    notifications.progressDialog.dismiss();
                    try {
                        // The raw reply is parsed again so the dialog can use whatever fields it
                        // holds. If the reply is not JSON at all, the dialog gets an empty object
                        // instead.
                        AppConstants.showErrorDialog(notifications, new JSONObject(response));
                    } catch (JSONException e2) {
                        AppConstants.showErrorDialog(notifications, new JSONObject());
                    }
                }
                return;
            }
            case 18: {
                Videos videos = (Videos) this.target;
                videos.progressDialog.dismiss();
                try {
                    JSONObject json = new JSONObject(response);
                    // The content field is rendered as HTML with UTF-8 encoding and a null base
                    // URL. If the field is missing, control lands in the catch and the error
                    // dialog is shown instead.
                    videos.webView.loadDataWithBaseURL(null, json.getString("content"), "text/html", "utf-8", null);
                } catch (JSONException e) {
                    e.printStackTrace();
                    videos.progressDialog.dismiss();
                    try {
                        AppConstants.showErrorDialog(videos, new JSONObject(response));
                    } catch (JSONException e2) {
                        AppConstants.showErrorDialog(videos, new JSONObject());
                    }
                }
                return;
            }
            default: {
                // Catches every kind other than 14, 16 and 18, so any such kind must carry a
                // ledger target.
                ledger ledgerActivity = (ledger) this.target;
                Log.e("edsa", "efsdc" + response);
                ledgerActivity.progressDialog.dismiss();
                try {
                    JSONObject json = new JSONObject(response);
                    ArrayList types = new ArrayList();
                    ArrayList dates = new ArrayList();
                    ArrayList remarks = new ArrayList();
                    ArrayList amounts = new ArrayList();
                    // Unlike the notification branch, data is required here. If it is absent, or
                    // any item lacks date, amount, remark or type, the branch stops before an
                    // adapter is set and shows no dialog.
                    JSONArray entries = json.getJSONArray("data");
                    for (; entries.length() > i; i++) {
                        JSONObject item = entries.getJSONObject(i);
                        dates.add(item.getString("date"));
                        amounts.add(item.getString("amount"));
                        remarks.add(item.getString("remark"));
                        types.add(item.getString("type"));
                    }
                    // Shown as the wallet statement shows the same entries: remark, amount and date.
                    ledgerActivity.recyclerView.setLayoutManager(new GridLayoutManager(ledgerActivity, 1));
                    ledgerActivity.recyclerView.setAdapter(new app.ui.TransactionAdapter(remarks, amounts, dates));
                } catch (JSONException e) {
                    e.printStackTrace();
                    ledgerActivity.progressDialog.dismiss();
                }
                return;
            }
        }
    }

    /**
     * Kind 0 passes the MediaMetadata captured at construction, a snapshot rather than the current
     * value.
     */
    @Override
    public final void invoke(Object listener) {
        switch (this.kind) {
            case 0:
                ((Player.Listener) listener).onMediaMetadataChanged((MediaMetadata) this.target);
                return;
            // Other kinds only cast the listener, so a listener that is not a Player.Listener
            // still throws ClassCastException, but no listener method is called.
            default:
                ((Player.Listener) listener).getClass();
                return;
        }
    }

    /**
     * cancel(false) stops a future that has not yet started without interrupting one already
     * running. The task's outcome is never read, so success and failure both cancel it.
     */
    @Override
    public final void onComplete(Task task) {
        ((ScheduledFuture) this.target).cancel(false);
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        // Every branch refreshes its screen only on RESULT_OK. A cancelled result or any other
        // code leaves the screen as it was.
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 9: {
                AllinOne allinOne = (AllinOne) target;
                if (result.getResultCode() == Activity.RESULT_OK) {
                    allinOne.reload();
                    return;
                }
                return;
            }
            case 10: {
                BettingGroup bettingGroup = (BettingGroup) target;
                if (result.getResultCode() == Activity.RESULT_OK) {
                    bettingGroup.refresh();
                    return;
                }
                return;
            }
            case 11: {
                CrossingJodi crossingJodi = (CrossingJodi) target;
                if (result.getResultCode() == Activity.RESULT_OK) {
                    crossingJodi.refresh();
                    return;
                }
                return;
            }
            case 13: {
                FamilySangam familySangam = (FamilySangam) target;
                if (result.getResultCode() == Activity.RESULT_OK) {
                    familySangam.refresh();
                    return;
                }
                return;
            }
            // MainActivity reloads through refreshData and AllinOne through reload, while the
            // remaining screens each expose a refresh method.
            case 15: {
                MainActivity mainActivity = (MainActivity) target;
                if (result.getResultCode() == Activity.RESULT_OK) {
                    mainActivity.refreshData();
                    return;
                }
                return;
            }
            case 19: {
                WithdrawDetails withdrawDetails = (WithdrawDetails) target;
                if (result.getResultCode() == Activity.RESULT_OK) {
                    withdrawDetails.refresh();
                    return;
                }
                return;
            }
            case 20: {
                bank_history bankHistory = (bank_history) target;
                if (result.getResultCode() == Activity.RESULT_OK) {
                    bankHistory.refresh();
                    return;
                }
                return;
            }
            case 21: {
                betting bettingActivity = (betting) target;
                if (result.getResultCode() == Activity.RESULT_OK) {
                    bettingActivity.refresh();
                    return;
                }
                return;
            }
            case 22: {
                charts chartsActivity = (charts) target;
                if (result.getResultCode() == Activity.RESULT_OK) {
                    chartsActivity.refresh();
                    return;
                }
                return;
            }
            case 25: {
                earn earnActivity = (earn) target;
                if (result.getResultCode() == Activity.RESULT_OK) {
                    earnActivity.refresh();
                    return;
                }
                return;
            }
            case 26: {
                fullsangam fullSangam = (fullsangam) target;
                if (result.getResultCode() == Activity.RESULT_OK) {
                    fullSangam.refresh();
                    return;
                }
                return;
            }
            // Catches every kind not listed above, including kinds meant for other callbacks, so
            // any such kind must carry a jodi_bulk target.
            default: {
                jodi_bulk jodiBulk = (jodi_bulk) target;
                if (result.getResultCode() == Activity.RESULT_OK) {
                    jodiBulk.refresh();
                    return;
                }
                return;
            }
        }
    }
}
