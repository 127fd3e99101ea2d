package app.media;

import android.database.Cursor;
import android.util.Log;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import analytics.ListenerHolder;

import app.ui.AppHelper;
import app.ui.HistoryAdapter;

import chat.CategoryAdapter;

import com.google.firebase.messaging.FirebaseMessaging;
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

import common.RenderData;
import common.Renderer;

import core.CoreApp;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ScheduledFuture;

import network.NetworkError;
import network.NetworkRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import persistence.EventStore;

import push.TokenReceiver;

import result.ActivityResult;
import result.ResultListener;

import scheduling.TaskRunner;

import settings.CollectionConfig;

import source.SourceEvents;

import sync.ChoiceGroup;

import tasks.EventArgs;
import tasks.EventListener;
import tasks.ReadyListener;

import transport.TableInfo;

import util.Callbacks;

/**
 * One object serves many callback interfaces. kind picks the branch and target is cast to whatever
 * that branch expects, so a kind paired with the wrong target type fails with ClassCastException
 * only when the callback fires. apply, onReady, onCancel and onTokenReady ignore kind.
 */
public final class CategoryListenerImpl implements Callbacks.Callback, Dispatcher.ResponseListener, SourceEvents.Listener, ChoiceGroup.ChoiceListener, EventStore.CursorCallback, ReadyListener, EventListener, ResultListener, NetworkRequest.ErrorListener, NetworkRequest.SuccessListener, CategoryAdapter.CategorySelectionListener {
    public final int kind;
    public final Object target;

    public CategoryListenerImpl(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object obj) {
        // Groups cursor rows by column 0 into the map passed as target. Each row adds an entry
        // built from columns 1 and 2. An empty cursor leaves the map unchanged, and null is always
        // returned.
        Map map = (Map) this.target;
        Cursor cursor = (Cursor) obj;
        TableInfo tableInfo = EventStore.tableInfo;
        while (cursor.moveToNext()) {
            // The key is boxed to Long for both get and put, so the map only matches Long keys;
            // Integer keys already in it are never found.
            long key = cursor.getLong(0);
            Set set = (Set) map.get(key);
            // A key seen for the first time gets a new set, and later rows with the same key add
            // to it.
            if (set == null) {
                set = new HashSet();
                map.put(key, set);
            }
            set.add(new EventStore.Entry(cursor.getString(1), cursor.getString(2)));
        }
        return null;
    }

    @Override
    public final void onFailure(NetworkError networkError) {
        // Every branch hides the progress dialog before showing a toast, so a failed request never
        // leaves the spinner up. Only kind 24 uses a different message, and any unlisted kind
        // falls to the default, which needs a howot target.
        switch (this.kind) {
            case 12: {
                DelhiJodiMarkets delhiJodiMarkets = (DelhiJodiMarkets) this.target;
                int code = DelhiJodiMarkets.code;
                networkError.printStackTrace();
                delhiJodiMarkets.progressDialog.hideDialog();
                Toast.makeText(delhiJodiMarkets, "Check your internet connection", 0).show();
                return;
            }
            case 17: {
                ReoverAccount reoverAccount = (ReoverAccount) this.target;
                int code = ReoverAccount.code;
                networkError.printStackTrace();
                reoverAccount.progressDialog.hideDialog();
                Toast.makeText(reoverAccount.context, "Check your internet connection", 0).show();
                return;
            }
            case 24: {
                deposit_money depositMoney = (deposit_money) this.target;
                SecureRandom secureRandom = deposit_money.random;
                networkError.printStackTrace();
                depositMoney.progressDialog.hideDialog();
                Toast.makeText(depositMoney, "Some error occurred, Try again", 0).show();
                return;
            }
            default: {
                howot howotActivity = (howot) this.target;
                int code = howot.code;
                networkError.printStackTrace();
                howotActivity.progressDialog.hideDialog();
                Toast.makeText(howotActivity, "Check your internet connection", 0).show();
                return;
            }
        }
    }

    @Override
    public final void onResponse(Object obj) {
        // Shared loop counter starting at 0. Only one branch runs per call, so it is never reused
        // within a call.
        int i = 0;
        switch (this.kind) {
            case 14: {
                ForgotPassword forgotPassword = (ForgotPassword) this.target;
                String response = (String) obj;
                int code = ForgotPassword.code;
                Log.e("response", response);
                // Hidden before parsing so the dialog closes whatever the body holds. The catch
                // below hides it a second time, which is harmless.
                forgotPassword.progressDialog.hideDialog();
                try {
                    JSONObject jSONObject = new JSONObject(response);
                    // A body without a boolean "success" throws JSONException and takes the catch
                    // path, where neither the OTP step nor the error handler runs.
                    boolean success = jSONObject.getBoolean("success");
                    ForgotPassword activity = forgotPassword.activity;
                    if (success) {
                        Toast.makeText(activity, "OTP Sent", 0).show();
                        forgotPassword.otpView.setVisibility(0);
                        // Once an OTP is sent, the number field is disabled and made unfocusable
                        // so the number cannot change under the pending code.
                        forgotPassword.inputView.setBackground(forgotPassword.getResources().getDrawable(R.drawable.edittext_border_disable));
                        forgotPassword.numberInput.setEnabled(false);
                        forgotPassword.numberInput.setFocusable(false);
                        forgotPassword.otpSent = Boolean.TRUE;
                        return;
                    }
                    String sharedValue = AppHelper.sharedValue;
                    AppHelper.handleError(activity, jSONObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                    forgotPassword.progressDialog.hideDialog();
                }
                return;
            }
            case 16: {
                Notifications notifications = (Notifications) this.target;
                String response = (String) obj;
                int code = Notifications.code;
                Log.e("res", response);
                notifications.progressDialog.hideDialog();
                try {
                    JSONObject jSONObject = new JSONObject(response);
                    String sharedValue = AppHelper.sharedValue;
                    // Stored before "data" is read. A missing "lastNotificationId" throws first,
                    // so nothing is saved and the catch shows an empty list.
                    notifications.getSharedPreferences("cuevasoft", 0).edit().putString("new_notification", jSONObject.getString("lastNotificationId")).apply();
                    ArrayList dates = new ArrayList();
                    ArrayList messages = new ArrayList();
                    ArrayList titles = new ArrayList();
                    // "data" is optional; without it the list is shown empty rather than treated
                    // as an error.
                    if (jSONObject.has("data")) {
                        JSONArray jSONArray = jSONObject.getJSONArray("data");
                        for (; jSONArray.length() > i; i++) {
                            JSONObject item = jSONArray.getJSONObject(i);
                            dates.add(item.getString("date"));
                            titles.add(item.getString("title"));
                            messages.add(item.getString("notification"));
                        }
                    }
                    // Lists are filled in the order titles then messages, but passed as dates,
                    // messages, titles. Keep this order in step with the HistoryAdapter
                    // constructor.
                    HistoryAdapter adapter = new HistoryAdapter(dates, messages, titles);
                    notifications.recyclerView.setLayoutManager(new GridLayoutManager(1));
                    notifications.recyclerView.setAdapter(adapter);
                } catch (JSONException e) {
                    ArrayList dates = new ArrayList();
                    ArrayList messages = new ArrayList();
                    ArrayList titles = new ArrayList();
                    HistoryAdapter adapter = new HistoryAdapter(dates, messages, titles);
                    androidx.fragment.app.t0_2.m(1, notifications.recyclerView);
                    notifications.recyclerView.setAdapter(adapter);
                    e.printStackTrace();
                    notifications.progressDialog.hideDialog();
                    String sharedValue = AppHelper.sharedValue;
                    try {
                        AppHelper.handleError(notifications, new JSONObject(response));
                    } catch (JSONException e2) {
                        throw new RuntimeException(e2);
                    }
                }
                return;
            }
            case 18: {
                Videos videos = (Videos) this.target;
                String response = (String) obj;
                videos.progressDialog.hideDialog();
                try {
                    JSONObject jSONObject = new JSONObject(response);
                    // A null base URL means relative links inside "content" have nothing to
                    // resolve against.
                    videos.webView.loadDataWithBaseURL(null, jSONObject.getString("content"), "text/html", "utf-8", null);
                } catch (JSONException e) {
                    e.printStackTrace();
                    videos.progressDialog.hideDialog();
                    String sharedValue = AppHelper.sharedValue;
                    try {
                        AppHelper.handleError(videos, new JSONObject(response));
                    } catch (JSONException e2) {
                        throw new RuntimeException(e2);
                    }
                }
                return;
            }
            default: {
                ledger ledgerActivity = (ledger) this.target;
                String response = (String) obj;
                int code = ledger.code;
                Log.e("edsa", "efsdc" + response);
                // Dialog closes before parsing. A missing "data" array throws and is caught below.
                ledgerActivity.progressDialog.hideDialog();
                try {
                    JSONObject jSONObject = new JSONObject(response);
                    ArrayList types = new ArrayList();
                    ArrayList dates = new ArrayList();
                    ArrayList remarks = new ArrayList();
                    ArrayList amounts = new ArrayList();
                    JSONArray jSONArray = jSONObject.getJSONArray("data");
                    for (; jSONArray.length() > i; i++) {
                        JSONObject item = jSONArray.getJSONObject(i);
                        dates.add(item.getString("date"));
                        amounts.add(item.getString("amount"));
                        remarks.add(item.getString("remark"));
                        types.add(item.getString("type"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ledgerActivity.progressDialog.hideDialog();
                }
                return;
            }
        }
    }

    @Override
    public final Object onReady() {
        ((TaskRunner) this.target).delegate.execute();
        return null;
    }

    /**
     * Kind 0 passes the RenderData captured at construction. Kind 2 reads outer.renderData at call
     * time, so the listener gets the current value rather than a snapshot.
     */
    @Override
    public final void onResult(Object obj) {
        switch (this.kind) {
            case 0:
                ((Renderer.RenderListener) obj).onRenderDataChanged((RenderData) this.target);
                return;
            case 2:
                ((Renderer.RenderListener) obj).onRenderDataChanged(((RenderHost.RenderHolder) this.target).outer.renderData);
                return;
            default:
                ((ListenerHolder) obj).getClass();
                return;
        }
    }

    /**
     * cancel(false) lets a run already in progress finish and only stops runs that have not
     * started.
     */
    @Override
    public final void onCancel(EventArgs eventArgs) {
        ((ScheduledFuture) this.target).cancel(false);
    }

    /**
     * -1 is Activity.RESULT_OK. Only a successful result refreshes the screen; a cancelled result
     * (0) leaves it as it is. Any unlisted kind needs a jodi_bulk target.
     */
    @Override
    public final void onStateChanged(Object obj) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 9: {
                AllinOne allinOne = (AllinOne) target;
                ActivityResult activityResult = (ActivityResult) obj;
                int code = AllinOne.code;
                if (activityResult.resultCode == -1) {
                    allinOne.reload();
                    return;
                }
                return;
            }
            case 10: {
                BettingGroup bettingGroup = (BettingGroup) target;
                ActivityResult activityResult = (ActivityResult) obj;
                int code = BettingGroup.code;
                if (activityResult.resultCode == -1) {
                    bettingGroup.refresh();
                    return;
                }
                return;
            }
            case 11: {
                CrossingJodi crossingJodi = (CrossingJodi) target;
                ActivityResult activityResult = (ActivityResult) obj;
                int code = CrossingJodi.code;
                if (activityResult.resultCode == -1) {
                    crossingJodi.refresh();
                    return;
                }
                return;
            }
            case 13: {
                FamilySangam familySangam = (FamilySangam) target;
                ActivityResult activityResult = (ActivityResult) obj;
                int code = FamilySangam.code;
                if (activityResult.resultCode == -1) {
                    familySangam.refresh();
                    return;
                }
                return;
            }
            case 15: {
                MainActivity mainActivity = (MainActivity) target;
                ActivityResult activityResult = (ActivityResult) obj;
                int code = MainActivity.code;
                if (activityResult.resultCode == -1) {
                    mainActivity.reload();
                    return;
                }
                return;
            }
            case 19: {
                WithdrawDetails withdrawDetails = (WithdrawDetails) target;
                ActivityResult activityResult = (ActivityResult) obj;
                int code = WithdrawDetails.code;
                if (activityResult.resultCode == -1) {
                    withdrawDetails.refresh();
                    return;
                }
                return;
            }
            case 20: {
                bank_history bankHistory = (bank_history) target;
                ActivityResult activityResult = (ActivityResult) obj;
                int code = bank_history.code;
                if (activityResult.resultCode == -1) {
                    bankHistory.refresh();
                    return;
                }
                return;
            }
            case 21: {
                betting bettingActivity = (betting) target;
                ActivityResult activityResult = (ActivityResult) obj;
                int code = betting.code;
                if (activityResult.resultCode == -1) {
                    bettingActivity.refresh();
                    return;
                }
                return;
            }
            case 22: {
                charts chartsActivity = (charts) target;
                ActivityResult activityResult = (ActivityResult) obj;
                int code = charts.code;
                if (activityResult.resultCode == -1) {
                    chartsActivity.refresh();
                    return;
                }
                return;
            }
            case 25: {
                earn earnActivity = (earn) target;
                ActivityResult activityResult = (ActivityResult) obj;
                int code = earn.code;
                if (activityResult.resultCode == -1) {
                    earnActivity.refresh();
                    return;
                }
                return;
            }
            case 26: {
                fullsangam fullSangam = (fullsangam) target;
                ActivityResult activityResult = (ActivityResult) obj;
                int code = fullsangam.code;
                if (activityResult.resultCode == -1) {
                    fullSangam.refresh();
                    return;
                }
                return;
            }
            default: {
                jodi_bulk jodiBulk = (jodi_bulk) target;
                ActivityResult activityResult = (ActivityResult) obj;
                int code = jodi_bulk.code;
                if (activityResult.resultCode == -1) {
                    jodiBulk.refresh();
                    return;
                }
                return;
            }
        }
    }

    @Override
    public final void onTokenReady(Object obj) {
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
        TokenReceiver tokenReceiver = (TokenReceiver) obj;
        com.google.firebase.messaging.a_2 m = FirebaseMessaging.m;
        FirebaseMessaging.a_2 g = firebaseMessaging.g;
        boolean enabled;
        // A non-null c decides on its own. Only when it is null is the config flag read, under its
        // own lock while g is still held. Keep that lock order anywhere both are taken.
        synchronized (g) {
            g.a();
            Boolean c = g.c;
            if (c != null) {
                enabled = c;
            } else {
                CoreApp coreApp = firebaseMessaging.a;
                coreApp.checkState();
                CollectionConfig collectionConfig = coreApp.configStore.get();
                synchronized (collectionConfig) {
                    enabled = collectionConfig.enabled;
                }
            }
        }
        // When the check yields false, the receiver is never started by this callback.
        if (enabled) {
            tokenReceiver.start();
        }
    }
}
