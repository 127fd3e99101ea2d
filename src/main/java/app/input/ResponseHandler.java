/*
 * Several unrelated callbacks are served by one final class that holds an int kind and an owner
 * object. Volley responses and errors, activity results and media player listener events switch on
 * kind, and each branch casts the owner to the type that kind expects. Every switch ends in a
 * default branch, so any unmatched kind is treated as that method's fallback owner type. A wrong
 * pairing of kind and owner shows up only as a ClassCastException when the callback fires. accept,
 * execute, then and onCommitContent never read kind and use owner through one fixed cast, or not
 * at all.
 */
package app.input;

import com.google.common.collect.ImmutableList;

import android.app.Activity;
import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.media3.common.Player;
import androidx.media3.common.text.Cue;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.AppConstants;
import app.ui.ResultAdapter2;
import app.ui.MarketTimingAdapter;

import com.evveza.androidmatkaa.DelhiJodiMarkets;
import com.evveza.androidmatkaa.ForgotPassword;
import com.evveza.androidmatkaa.GameSelection;
import com.evveza.androidmatkaa.OddEven;
import com.evveza.androidmatkaa.RedBracket;
import com.evveza.androidmatkaa.ReoverAccount;
import com.evveza.androidmatkaa.ResultHistory;
import com.evveza.androidmatkaa.SubmitIdea;
import com.evveza.androidmatkaa.WithdrawRequests;
import com.evveza.androidmatkaa.earn;
import com.evveza.androidmatkaa.funds;
import com.evveza.androidmatkaa.howot;
import com.evveza.androidmatkaa.main_bulk;
import com.evveza.androidmatkaa.my_bids;
import com.evveza.androidmatkaa.notice;
import com.evveza.androidmatkaa.passbook;
import com.evveza.androidmatkaa.signup;
import com.evveza.androidmatkaa.single_panna_bulk;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/**
 * Shared callback; {@code kind} selects which owner and behaviour a call is for.
 */
public final class ResponseHandler implements InputConnectionCompat.OnCommitContentListener, ListenerSet.Event<Object>, Consumer<Object>, SynchronizationGuard.CriticalSection<Object>, Continuation<Bundle, String>, Response.Listener<String>, Response.ErrorListener, ActivityResultCallback<ActivityResult> {

    /**
     * Read only by onErrorResponse, invoke, onActivityResult and onResponse. A value with no case
     * there runs that method's default branch.
     */
    public final int kind;
    /**
     * Cast again on each call rather than once at construction, so a null or mistyped owner fails
     * only inside the callback that uses it.
     */
    public final Object owner;

    /**
     * The owner's runtime type must match what the chosen kind's branches cast to. In
     * single-behaviour methods it must match the one cast those methods use.
     */
    public ResponseHandler(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        int kind = this.kind;
        Object owner = this.owner;
        // Each listed kind does the same three things: it logs the error, closes its progress
        // dialog and shows the same short toast. The owners differ only in the dialog field, and
        // notice uses loadingDialog.
        switch (kind) {
            case 12:/* onErrorResponse ForgotPassword */
                ForgotPassword forgotPassword = (ForgotPassword) owner;
                // getClass() has no other use here than throwing NullPointerException when owner
                // is null, before any field is touched.
                forgotPassword.getClass();
                error.printStackTrace();
                forgotPassword.progressDialog.dismiss();
                // 0 is Toast.LENGTH_SHORT.
                Toast.makeText(forgotPassword, "Check your internet connection", 0).show();
                return;
            case 17:/* onErrorResponse ResultHistory */
                ResultHistory resultHistoryActivity = (ResultHistory) owner;
                resultHistoryActivity.getClass();
                error.printStackTrace();
                resultHistoryActivity.progressDialog.dismiss();
                Toast.makeText(resultHistoryActivity, "Check your internet connection", 0).show();
                return;
            case 18:/* onErrorResponse SubmitIdea */
                SubmitIdea submitIdea = (SubmitIdea) owner;
                submitIdea.getClass();
                error.printStackTrace();
                submitIdea.progressDialog.dismiss();
                Toast.makeText(submitIdea, "Check your internet connection", 0).show();
                return;
            case 21:/* onErrorResponse earn */
                earn earnActivity = (earn) owner;
                earnActivity.getClass();
                error.printStackTrace();
                earnActivity.progressDialog.dismiss();
                Toast.makeText(earnActivity, "Check your internet connection", 0).show();
                return;
            case 26:/* onErrorResponse notice */
                notice notice = (notice) owner;
                notice.getClass();
                error.printStackTrace();
                notice.loadingDialog.dismiss();
                Toast.makeText(notice, "Check your internet connection", 0).show();
                return;
            // Any kind not listed above lands here, so the owner must be a passbook. Passbook also
            // resets its isLoading flag, which other owners do not have.
            default:/* onErrorResponse passbook */
                passbook passbook = (passbook) owner;
                passbook.loader.dismiss();
                passbook.isLoading = false;
                error.printStackTrace();
                Toast.makeText(passbook, "Check your internet connection", 0).show();
        }
    }

    /**
     * Appends each consumed element to the owner, which must be an ImmutableList.Builder. Elements
     * arrive in call order, and the builder keeps that order.
     */
    @Override
    public final void accept(Object element) {
        ((ImmutableList.Builder<Object>) this.owner).add(element);
    }

    /**
     * Runs inside the synchronization guard and returns the active contexts that the owning event
     * store loads.
     */
    @Override
    public final Object execute() {
        return ((EventStore) this.owner).loadActiveContexts();
    }

    @Override
    public final void invoke(Object listener) {
        int kind = this.kind;
        Object owner = this.owner;
        // Kind 1 hands the owner to the listener as a list of cues, and kind 2 as a cue group. Any
        // other kind calls no listener method.
        switch (kind) {
            case 1:
                ((Player.Listener) listener).onCues((List<Cue>)owner);
                return;
            case 2:
                ((Player.Listener) listener).onCues((CueGroup)owner);
                return;
            default:
                ((Player.Listener)listener).getClass();
        }
    }

    @Override
    public final String then(Task<Bundle> task) throws IOException {
        // Fails fast when owner is null, although owner is otherwise unused in this method.
        this.owner.getClass();
        // getResult() throws if the task failed or has not finished, so only a successful task
        // reaches the checks below.
        Bundle result = (Bundle) task.getResult();
        if (result == null) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        // A registration id is returned first. If it is absent, an unregistered value is returned
        // in its place.
        String token = result.getString("registration_id");
        if (token == null) {
            token = result.getString("unregistered");
            if (token == null) {/* if token is null */
                String errorCode = result.getString("error");
                // The special code RST becomes INSTANCE_ID_RESET. Any other error string is used
                // as the exception message unchanged, for example an error value of X throws
                // IOException("X").
                if ("RST".equals(errorCode)) {
                    throw new IOException("INSTANCE_ID_RESET");
                }
                if (errorCode != null) {/* if error code is not null */
                    throw new IOException(errorCode);
                }
                // The bundle has none of the three expected keys, so it is logged with a stack
                // trace and reported as service unavailable.
                Log.w("FirebaseMessaging", "Unexpected response: " + result, new Throwable());
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
        }
        return token;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        int kind = this.kind;
        Object owner = this.owner;
        // Every branch calls the owner's onResultOk only when the launched activity returned
        // RESULT_OK. Cancelled and other result codes are ignored.
        switch (kind) {
            case 13:
                GameSelection gameSelection = (GameSelection)owner;
                gameSelection.getClass();
                if (result.getResultCode() == Activity.RESULT_OK) {
                    gameSelection.onResultOk();
                }
                return;
            case 14:
                OddEven oddEven = (OddEven) owner;
                oddEven.getClass();
                if (result.getResultCode() == Activity.RESULT_OK) {
                    oddEven.onResultOk();
                }
                return;
            case 15:
                RedBracket redBracket = (RedBracket) owner;
                redBracket.getClass();
                if (result.getResultCode() == Activity.RESULT_OK) {
                    redBracket.onResultOk();
                }
                return;
            case 20:
                WithdrawRequests withdrawRequests = (WithdrawRequests) owner;
                withdrawRequests.getClass();
                if (result.getResultCode() == Activity.RESULT_OK) {
                    withdrawRequests.onResultOk();
                }
                return;
            case 22:
                funds funds = (funds) owner;
                funds.getClass();
                if (result.getResultCode() == Activity.RESULT_OK) {
                    funds.onResultOk();
                }
                return;
            case 24:
                main_bulk mainBulk = (main_bulk) owner;
                mainBulk.getClass();
                if (result.getResultCode() == Activity.RESULT_OK) {
                    mainBulk.onResultOk();
                }
                return;
            case 25:
                my_bids myBids = (my_bids) owner;
                myBids.getClass();
                if (result.getResultCode() == Activity.RESULT_OK) {
                    myBids.onResultOk();
                    return;
                }
                return;
            // Any unlisted kind is treated as single_panna_bulk.
            default:
                single_panna_bulk singlePannaBulk = (single_panna_bulk) owner;
                singlePannaBulk.getClass();
                if (result.getResultCode() == Activity.RESULT_OK) {
                    singlePannaBulk.onResultOk();
                }
                return;
        }
    }

    @Override
    public final void onResponse(String response) {
        int kind = this.kind;
        // Loop counter, used only by the games loop in kind 11.
        int index = 0;
        Object target = this.owner;
        switch (kind) {
            case 11:
                DelhiJodiMarkets delhiJodiMarkets = (DelhiJodiMarkets) target;
                delhiJodiMarkets.getClass();
                Log.e("response", response);
                // The dialog is closed before parsing, so it is gone whether parsing succeeds or
                // fails.
                delhiJodiMarkets.progressDialog.dismiss();
                try {
                    JSONObject json = new JSONObject(response);
                    JSONObject rates = json.getJSONObject("rates");
                    // Both single and jodi rates must be present. A missing key throws
                    // JSONException, which skips building the lists.
                    delhiJodiMarkets.singleRate.setText(rates.getString("single"));
                    delhiJodiMarkets.jodiRate.setText(rates.getString("jodi"));
                    // Six parallel lists are filled in step, so position i in each describes game
                    // i. Two games give six lists of two, and ResultAdapter2 pairs markets[1] with
                    // results[1].
                    ArrayList markets = new ArrayList();
                    ArrayList openStates = new ArrayList();
                    ArrayList times = new ArrayList();
                    ArrayList results = new ArrayList();
                    ArrayList secondNames = new ArrayList();
                    ArrayList closeResults = new ArrayList();
                    JSONArray games = json.getJSONArray("games");
                    while (index < games.length()) {
                        // Each game object must have all six string fields. One missing field
                        // aborts the whole loop into the catch, and no adapter is set.
                        JSONObject game = games.getJSONObject(index);
                        markets.add(game.getString("market"));
                        openStates.add(game.getString("is_open"));
                        times.add(game.getString("time"));
                        results.add(game.getString("result"));
                        secondNames.add(game.getString("name2"));
                        closeResults.add(game.getString("close_result"));
                        index++;
                    }
                    MarketTimingAdapter marketTimingAdapter = new MarketTimingAdapter(delhiJodiMarkets, markets, openStates, times, results, secondNames, closeResults);
                    // A span count of 1 makes each grid a single-column list.
                    delhiJodiMarkets.marketList.setLayoutManager(new GridLayoutManager(delhiJodiMarkets, 1));
                    delhiJodiMarkets.marketList.setAdapter(marketTimingAdapter);
                    ResultAdapter2 resultAdapter2 = new ResultAdapter2(markets, results);
                    delhiJodiMarkets.resultList.setLayoutManager(new GridLayoutManager(delhiJodiMarkets, 1));
                    delhiJodiMarkets.resultList.setAdapter(resultAdapter2);
                } catch (JSONException e) {
                    e.printStackTrace();
                    delhiJodiMarkets.progressDialog.dismiss();
                    // After a parse failure, the same text is parsed again for AppConstants. Text
                    // that is not a JSON object at all gets the generic error dialog.
                    try {
                        AppConstants.showErrorDialog(delhiJodiMarkets, new JSONObject(response));
                    } catch (JSONException ex) {
                        AppConstants.showErrorDialog(delhiJodiMarkets, new JSONObject());
                    }
                }
                return;
            case 16:
                ReoverAccount reoverAccount = (ReoverAccount) target;
                reoverAccount.getClass();
                Log.e("response", response);
                reoverAccount.progressDialog.dismiss();
                try {
                    JSONObject json = new JSONObject(response);
                    // getBoolean throws when success is missing, and then neither toast is shown.
                    if (json.getBoolean("success")) {
                        Toast.makeText(reoverAccount.context, json.getString("message"), 0).show();
                        // On success the server's message is shown and a new OTP countdown is
                        // started for the owner.
                        new ReoverAccount.OtpCountdown(reoverAccount).start();
                    } else {
                        Toast.makeText(reoverAccount.getApplicationContext(), "OTP not sent, try again later", 0).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    reoverAccount.progressDialog.dismiss();
                }
                return;
            case 23:
                howot howot = (howot) target;
                howot.progressDialog.dismiss();
                try {
                    // The content field is HTML rendered in compact mode. Html.fromHtml with a
                    // flags argument needs API 24 or later.
                    howot.contentText.setText(Html.fromHtml(new JSONObject(response).getString("content"), Html.FROM_HTML_MODE_COMPACT));
                } catch (JSONException e) {
                    e.printStackTrace();
                    howot.progressDialog.dismiss();
                }
                return;
            // Any unlisted kind is treated as signup.
            default:
                signup signup = (signup) target;
                signup.getClass();
                Log.e("sa", response);
                signup.progressDialog.dismiss();
                try {
                    // A body that is not a JSON object, or that lacks success, goes to the catch
                    // below and its error dialog.
                    JSONObject json = new JSONObject(response);
                    if (!json.getBoolean("success")) {
                        // 0 is View.VISIBLE.
                        signup.errorText.setVisibility(0);
                        // The submit button is disabled, made unclickable and made unfocusable
                        // together, so neither touch nor keyboard can trigger it.
                        signup.submitButton.setEnabled(false);
                        signup.submitButton.setClickable(false);
                        signup.submitButton.setFocusable(false);
                    } else {
                        Toast.makeText(signup.getApplicationContext(), json.getString("error"), 0).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    signup.progressDialog.dismiss();
                    try {
                        AppConstants.showErrorDialog(signup, new JSONObject(response));
                    } catch (JSONException ex) {
                        AppConstants.showErrorDialog(signup, new JSONObject());
                    }
                }
        }
    }

    /**
     * Turns content committed by the input method into a ContentInfoCompat and offers it to the
     * owner view's receive-content chain. It returns true only when performReceiveContent returns
     * null, meaning the view consumed all of it. Otherwise ContentInputConnection passes the
     * commit on to the wrapped connection.
     */
    public final boolean onCommitContent(InputContentInfoCompat inputContentInfo, int flags, Bundle opts) {
        Object owner = this.owner;
        int sdkInt = Build.VERSION.SDK_INT;
        // Flag 1 asks for read permission on the content before it is handed on.
        if (sdkInt >= 25 && (flags & 1) != 0) {
            try {
                // If the permission can't be granted, the content is refused with false, and the
                // wrapping connection falls back to its target.
                inputContentInfo.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable parcelable = (Parcelable) inputContentInfo.unwrap();
            // The caller's bundle is copied rather than written into, and a null one becomes a new
            // bundle. The platform content info is then stored under the androidx extra key for
            // receivers that need it.
            if (opts == null) {
                opts = new Bundle();
            } else {
                opts = new Bundle(opts);
            }
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        // The content URI is wrapped as a single clip item. Source 2 marks the content as coming
        // from an input method.
        ClipData clipData = new ClipData(inputContentInfo.getDescription(), new ClipData.Item(inputContentInfo.getContentUri()));
        ContentInfoCompat.Builder builder = new ContentInfoCompat.Builder(clipData, 2);
        builder.setLinkUri(inputContentInfo.getLinkUri());
        // Extras are null when no permission was requested and the caller passed none.
        builder.setExtras(opts);
        return ViewCompat.performReceiveContent((View) owner, builder.build()) == null;
    }
}
