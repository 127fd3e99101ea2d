package app.input;

import app.spans.SpanBuilder;

import android.content.ClipData;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.AppHelper;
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

import app.items.ItemsProvider;
import app.items.ListItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.network.NetworkError;
import app.network.NetworkRequest;

import app.content.ContentInfoBuilders;
import app.content.ViewContentReceiver;

import app.callbacks.Callbacks;
import app.callbacks.ValueListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.store.MessageStore;
import app.store.ValueSupplier;

import app.codes.MessageCodes;

import app.matching.MatchCandidate;
import app.matching.TextMatcher;

import app.tasks.EventArgs;
import app.tasks.TaskCallback;
import app.tasks.TaskHandler;
import app.tasks.PendingTask;

import app.messaging.TokenRequest;
import app.messaging.RequestQueue;

import app.choice.ChoiceGroup;

import app.callbacks2.ResultListener;

import app.results.DialogResult;
import app.results.DialogResultListener;

import app.payload.Payload;

import app.items.LayoutItem;

/**
 * Shared callback; {@code type} selects which owner and behaviour a call is for.
 */
public final class ResponseHandler implements ContentReceiver, Callbacks.Callback, TextMatcher.Filter, ValueListener, ChoiceGroup.ChoiceListener, MessageStore.CursorMapper, TaskHandler, TaskCallback, NetworkRequest.SuccessListener, NetworkRequest.ErrorListener, DialogResultListener {

    /**
     * Selects which owner class and which branch each callback method uses. Each value is tied to
     * one owner type, so a mismatched pair fails with a ClassCastException at the cast.
     */
    public final int type;
    public final Object owner;

    /**
     * The owner's runtime type must match what the chosen type's branches cast to. In
     * single-behaviour methods it must match the one cast those methods use.
     */
    public ResponseHandler(int i, Object obj) {
        this.type = i;
        this.owner = obj;
    }

    @Override
    public final void onErrorResponse(NetworkError e) {
        int i = this.type;
        Object obj = this.owner;
        switch (i) {
            case 12:/* onErrorResponse ForgotPassword */
                ForgotPassword forgotPassword = (ForgotPassword) obj;
                forgotPassword.getClass();
                e.printStackTrace();
                forgotPassword.loadingDialog.hideLoading();
                Toast.makeText(forgotPassword, "Check your internet connection", 0).show();
                return;
            case 17:/* onErrorResponse ResultHistory */
                ResultHistory resultHistoryActivity = (ResultHistory) obj;
                resultHistoryActivity.getClass();
                e.printStackTrace();
                resultHistoryActivity.loadingDialog.hideLoading();
                Toast.makeText(resultHistoryActivity, "Check your internet connection", 0).show();
                return;
            case 18:/* onErrorResponse SubmitIdea */
                SubmitIdea submitIdea = (SubmitIdea) obj;
                submitIdea.getClass();
                e.printStackTrace();
                submitIdea.loadingDialog.hideLoading();
                Toast.makeText(submitIdea, "Check your internet connection", 0).show();
                return;
            case 21:/* onErrorResponse earn */
                earn Earn = (earn) obj;
                Earn.getClass();
                e.printStackTrace();
                Earn.loadingDialog.hideLoading();
                Toast.makeText(Earn, "Check your internet connection", 0).show();
                return;
            case 26:/* onErrorResponse notice */
                notice notice = (notice) obj;
                notice.getClass();
                e.printStackTrace();
                notice.loadingDialog.hideLoading();
                Toast.makeText(notice, "Check your internet connection", 0).show();
                return;
            // Any type not listed above lands here, so the owner must be a passbook. Passbook also
            // resets its isLoading flag, which other owners do not have.
            default:/* onErrorResponse passbook */
                passbook passbook = (passbook) obj;
                passbook.loader.hide();
                // Cleared so that a later load on the passbook can start again after the failure.
                passbook.isLoading = false;
                e.printStackTrace();
                Toast.makeText(passbook, "Check your internet connection", 0).show();
        }
    }

    @Override
    public final void accept(Object obj) {
        ((SpanBuilder.SpanBuilderImpl) this.owner).append((Payload) obj);
    }

    @Override
    public final Object apply(Object obj) {
        MessageStore store = (MessageStore) this.owner;
        Cursor cursor = (Cursor) obj;
        store.getClass();
        // moveToNext starts before the first row, so every row is visited once. The cursor is not
        // closed here.
        while (cursor.moveToNext()) {
            int i = cursor.getInt(0);
            String userInfoString = cursor.getString(1);
            store.record(i, MessageCodes.Code.MESSAGE_TOO_OLD, userInfoString);
        }
        return null;
    }

    @Override
    public final Object get() {
        return ((ValueSupplier) this.owner).supply();
    }

    @Override
    public final void onSuccess(Object priceObj) {
        int i = this.type;
        Object obj = this.owner;
        switch (i) {
            case 1:
                ((ItemsProvider.Callback) priceObj).onListLoaded((List)obj);
                return;
            case 2:
                ((ItemsProvider.Callback) priceObj).onItemLoaded((ListItem)obj);
                return;
            default:
                ((ResultListener)priceObj).getClass();
        }
    }

    @Override
    public final Object parseResult(EventArgs eventArgs) throws IOException {
        this.owner.getClass();
        Bundle result = (Bundle) eventArgs.getResult();
        // A missing bundle is reported the same way as an unavailable service.
        if (result == null) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        String string = result.getString("registration_id");
        if (string == null) {
            string = result.getString("unregistered");
            // Neither key is present, so the result is a failure and no token is returned.
            if (string == null) {/* if string is null */
                String errorString = result.getString("error");
                // The code "RST" is mapped to INSTANCE_ID_RESET, so callers can tell a reset apart
                // from other errors.
                if ("RST".equals(errorString)) {
                    throw new IOException("INSTANCE_ID_RESET");
                }
                if (errorString != null) {/* if error string is not null */
                    // Any other error code is passed on as the exception message.
                    throw new IOException(errorString);
                }
                // No token and no error code: the whole bundle is logged, then treated as the
                // service being unavailable.
                Log.w("FirebaseMessaging", "Unexpected response: " + result, new Throwable());
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
        }
        return string;
    }

    @Override
    public final void onDialogResult(Object dialogResult) {
        int i = this.type;
        Object obj = this.owner;
        switch (i) {
            case 13:
                GameSelection gameSelection = (GameSelection)obj;
                DialogResult gameResult = (DialogResult) dialogResult;
                gameSelection.getClass();
                if (gameResult.resultCode == -1) {
                    gameSelection.onResultOk();
                }
                return;
            case 14:
                OddEven oddEven = (OddEven) obj;
                DialogResult oddEvenResult = (DialogResult) dialogResult;
                oddEven.getClass();
                if (oddEvenResult.resultCode == -1) {
                    oddEven.onResultOk();
                }
                return;
            case 15:
                RedBracket redBracket = (RedBracket) obj;
                DialogResult bracketResult = (DialogResult) dialogResult;
                redBracket.getClass();
                if (bracketResult.resultCode == -1) {
                    redBracket.onResultOk();
                }
                return;
            case 20:
                WithdrawRequests withdrawRequests = (WithdrawRequests) obj;
                DialogResult withdrawResult = (DialogResult) dialogResult;
                withdrawRequests.getClass();
                if (withdrawResult.resultCode == -1) {
                    withdrawRequests.onResultOk();
                }
                return;
            case 22:
                funds funds = (funds) obj;
                DialogResult fundsResult = (DialogResult) dialogResult;
                funds.getClass();
                if (fundsResult.resultCode == -1) {
                    funds.onResultOk();
                }
                return;
            case 24:
                main_bulk mainBulk = (main_bulk) obj;
                DialogResult bulkResult = (DialogResult) dialogResult;
                mainBulk.getClass();
                if (bulkResult.resultCode == -1) {
                    mainBulk.onResultOk();
                }
                return;
            case 25:
                my_bids myBids = (my_bids) obj;
                DialogResult bidsResult = (DialogResult) dialogResult;
                myBids.getClass();
                if (bidsResult.resultCode == -1) {
                    myBids.onResultOk();
                    return;
                }
                return;
            // Any unlisted type is treated as single_panna_bulk.
            default:
                single_panna_bulk singlePannaBulk = (single_panna_bulk) obj;
                DialogResult pannaResult = (DialogResult) dialogResult;
                singlePannaBulk.getClass();
                if (pannaResult.resultCode == -1) {
                    singlePannaBulk.onResultOk();
                }
                return;
        }
    }

    @Override
    public final void onResponse(Object obj) {
        int i = this.type;
        int index = 0;
        Object target = this.owner;
        switch (i) {
            case 11:
                DelhiJodiMarkets delhiJodiMarkets = (DelhiJodiMarkets) target;
                String str = (String) obj;
                delhiJodiMarkets.getClass();
                // Logs the raw response at error level.
                Log.e("response", str);
                delhiJodiMarkets.loadingDialog.hideLoading();
                try {
                    JSONObject json = new JSONObject(str);
                    JSONObject rates = json.getJSONObject("rates");
                    delhiJodiMarkets.singleRate.setText(rates.getString("single"));
                    delhiJodiMarkets.jodiRate.setText(rates.getString("jodi"));
                    ArrayList markets = new ArrayList();
                    ArrayList openStates = new ArrayList();
                    ArrayList times = new ArrayList();
                    ArrayList results = new ArrayList();
                    ArrayList secondNames = new ArrayList();
                    ArrayList closeResults = new ArrayList();
                    // Each game fills one entry in six parallel lists, kept in the same order. A
                    // game missing any of the six keys throws, and no adapter is set.
                    JSONArray games = json.getJSONArray("games");
                    while (index < games.length()) {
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
                    // One column, so the grid lays out as a single vertical list.
                    delhiJodiMarkets.marketList.setLayoutManager(new GridLayoutManager(1));
                    delhiJodiMarkets.marketList.setAdapter(marketTimingAdapter);
                    // Reuses the markets and results lists, so both lists show markets in the same
                    // order.
                    ResultAdapter2 resultAdapter2 = new ResultAdapter2(markets, results);
                    delhiJodiMarkets.resultList.setLayoutManager(new GridLayoutManager(1));
                    delhiJodiMarkets.resultList.setAdapter(resultAdapter2);
                } catch (JSONException e) {
                    e.printStackTrace();
                    delhiJodiMarkets.loadingDialog.hideLoading();
                    // After a parse failure, the same text is parsed again for AppHelper. Text
                    // that is not a JSON object at all ends as a RuntimeException.
                    try {
                        AppHelper.handleResponse(delhiJodiMarkets, new JSONObject(str));
                    } catch (JSONException ex) {
                        throw new RuntimeException(ex);
                    }
                }
                return;
            case 16:
                ReoverAccount reoverAccount = (ReoverAccount) target;
                String recoverResponse = (String) obj;
                reoverAccount.getClass();
                Log.e("response", recoverResponse);
                reoverAccount.loadingDialog.hideLoading();
                try {
                    JSONObject recoverJson = new JSONObject(recoverResponse);
                    // A missing "success" key throws JSONException. That is caught below, so no
                    // toast is shown and no countdown starts.
                    if (recoverJson.getBoolean("success")) {
                        Toast.makeText(reoverAccount.context, recoverJson.getString("message"), 0).show();
                        // The OTP countdown starts only after the server reports success.
                        new ReoverAccount.OtpCountdown(reoverAccount).start();
                    } else {
                        Toast.makeText(reoverAccount.getApplicationContext(), "OTP not sent, try again later", 0).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    reoverAccount.loadingDialog.hideLoading();
                }
                return;
            case 23:
                howot howot = (howot) target;
                String howotResponse = (String) obj;
                howot.loadingDialog.hideLoading();
                try {
                    // The "content" field is rendered as HTML.
                    howot.contentText.setText(Html.fromHtml(new JSONObject(howotResponse).getString("content"), 63));
                } catch (JSONException e) {
                    e.printStackTrace();
                    howot.loadingDialog.hideLoading();
                }
                return;
            // Any unlisted type is treated as signup.
            default:
                signup signup = (signup) target;
                String signupResponse = (String) obj;
                signup.getClass();
                Log.e("sa", signupResponse);
                signup.loadingDialog.hideLoading();
                try {
                    JSONObject signupJson = new JSONObject(signupResponse);
                    if (!signupJson.getBoolean("success")) {
                        // 0 is View.VISIBLE. The submit button is also made unusable in three
                        // ways: disabled, not clickable and not focusable.
                        signup.errorText.setVisibility(0);
                        signup.submitButton.setEnabled(false);
                        signup.submitButton.setClickable(false);
                        signup.submitButton.setFocusable(false);
                    } else {
                        Toast.makeText(signup.getApplicationContext(), signupJson.getString("error"), 0).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    signup.loadingDialog.hideLoading();
                    try {
                        AppHelper.handleResponse(signup, new JSONObject(signupResponse));
                    } catch (JSONException ex) {
                        throw new RuntimeException(ex);
                    }
                }
        }
    }

    @Override
    public final int matches(Object matchCandidate) {
        LayoutItem layoutItem = (LayoutItem) this.owner;
        MatchCandidate candidate = (MatchCandidate) matchCandidate;
        candidate.getClass();
        String itemKey = layoutItem.key;
        String candidateKey = candidate.key;
        return ((candidateKey.equals(itemKey) || candidateKey.equals(TextMatcher.alternateKey(layoutItem))) && candidate.accepts(layoutItem, false)) ? 1 : 0;
    }

    @Override
    public final PendingTask handle(Object requestQueue) {
        String str = (String) this.owner;
        RequestQueue queue = (RequestQueue) requestQueue;
        queue.getClass();
        PendingTask task = queue.schedule(new TokenRequest("U", str));
        queue.startSync();
        return task;
    }

    /**
     * Passes content committed by an input method to the owner View's content receiver. Returns
     * true only when the receiver consumes all of it, meaning nothing is left over.
     */
    public final boolean commitImageContent(InputContent inputContentInfo, int flags, Bundle opts) {
        Object obj = this.owner;
        int sdkInt = Build.VERSION.SDK_INT;
        // Flag 1 asks for read permission on the content before it is handed on.
        if (sdkInt >= 25 && (flags & 1) != 0) {
            try {
                inputContentInfo.impl.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            // Before any use, the original content info is attached to the extras under the
            // androidx key, so receivers can reach it.
            Parcelable parcelable = (Parcelable) inputContentInfo.impl.unwrap();
            // The caller's bundle is copied rather than changed. A null bundle gets a new empty
            // one.
            if (opts == null) {
                opts = new Bundle();
            } else {
                opts = new Bundle(opts);
            }
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        // The content URI is wrapped as a single clip item. Source 2 marks the content as coming
        // from an input method, and the builder type is chosen by API level.
        ClipData clipData = new ClipData(inputContentInfo.impl.getDescription(), new ClipData.Item(inputContentInfo.impl.getContentUri()));
        ContentInfoBuilders.Builder builder = (ContentInfoBuilders.Builder) (sdkInt >= 31 ? new ContentInfoBuilders.Api31Builder(clipData, 2) : new ContentInfoBuilders.LegacyBuilder(clipData, 2));
        builder.setLinkUri(inputContentInfo.impl.getLinkUri());
        builder.setExtras(opts);
        // A null return from performReceiveContent means the receiver left no content unhandled.
        return ViewContentReceiver.performReceiveContent((View) obj, builder.build()) == null;
    }
}
