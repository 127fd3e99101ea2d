package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.util.Log;
import android.view.Display;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.AppHelper;
import app.ui.ResultHistoryAdapter;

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

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Routes each callback to the wrapped target, chosen by the type code.
 */
public final class CallbackDispatcher2 implements media.Callbacks.Callback, media.Timer, video.FrameReleaseHelper.DisplayRefreshListener.RefreshRateListener, guard.ChoiceGroup.ChoiceListener, eventstore.EventStore.CursorCallback, tasks.EventListener, activityresult.ResultListener, network.NetworkRequest.SuccessListener, network.NetworkRequest.ErrorListener {
    /**
     * The type code picks the branch in each method, so target must be of the class that branch
     * casts it to, or a ClassCastException follows.
     */
    public final int type;
    public final Object target;

    public CallbackDispatcher2(int type, Object target) {
        this.type = type; this.target = target;
    }

    @Override
    public final void attachTo(Object listener) {
        // The stored target is the frame, and the argument is the listener that receives it.
        rendering.Frame frame = (rendering.Frame) target; ((renderer.Renderer.RenderListener) listener).onFrame(frame);
    }

    /**
     * Recomputes both vsync fields on the target helper whenever the display's refresh rate
     * changes.
     */
    public final void updateRefreshRate(Display display) {
        video.FrameReleaseHelper helper = (video.FrameReleaseHelper) target;
        long offset;
        if (display != null) {
            // The vsync offset is 80% of the vsync period
            offset = (helper.vsyncDurationNs = (long) (1E09 / display.getRefreshRate())) * 80L / 100L;
        } else {
            media.LogUtil.warn("VideoFrameReleaseHelper", "Unable to query display refresh rate");
            // With no display, both fields get the same sentinel, so readers can't mistake it for
            // a real period.
            offset = -9223372036854775807L;
            helper.vsyncDurationNs = -9223372036854775807L;
        }
        helper.vsyncOffsetNs = offset;
    }

    @Override
    public final void onCompleted(tasks.EventArgs task) {
        // Case 10 completes the awaiting handle's callback with a null result.
        switch (type) {
            case 10: {
                completion.Awaiter.Handle handle = (completion.Awaiter.Handle) target;
                handle.callback.complete(null);
                return;
            }
            default:
                androidx.activity.k_2.v(((DelhiJodiMarkets) target).marketFlags, "delhi", "0");
                return;
        }
    }

    @Override
    public final void accept(Object value) {
        switch (type) {
            case 2: {
                // Case 2 hands the stored exception to the incoming listener's onError.
                Exception exception = (Exception) target;
                ((session.Task.TaskListener) value).onError(exception);
                return;
            }
            default: {
                scoped.ScopedTask task = (scoped.ScopedTask) target;
                scoped.TaskEvent event = (scoped.TaskEvent) value;
                long time = event.time;
                throw null;
            }
        }
    }

    @Override
    public final Object apply(Object input) {
        // Any throwable from either branch, checked ones included, leaves through rethrow without
        // wrapping.
        try {
            switch (type) {
                case 6: {
                    upload.UploadBackend backend = (upload.UploadBackend) target;
                    upload.UploadBackend.UploadRequest request = (upload.UploadBackend.UploadRequest) input;
                    URL url = request.url;
                    String tag = logging.TransportLog.getTag("CctTransportBackend");
                    // Level 4 is Log.INFO, so the request URL is only formatted when that tag logs
                    // at INFO.
                    if (Log.isLoggable(tag, 4)) {
                        Log.i(tag, String.format("Making request to: %s", url));
                    }
                    HttpURLConnection connection = (HttpURLConnection) request.url.openConnection();
                    connection.setConnectTimeout(30000);
                    connection.setReadTimeout(backend.readTimeout);
                    connection.setDoOutput(true);
                    // Redirects are not followed, so 301, 302 and 307 below reach the caller with
                    // their Location.
                    connection.setInstanceFollowRedirects(false);
                    connection.setRequestMethod("POST");
                    // The body is gzip-compressed JSON, matching the Content-Encoding and
                    // Content-Type declared here.
                    connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.8"));
                    connection.setRequestProperty("Content-Encoding", "gzip");
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.setRequestProperty("Accept-Encoding", "gzip");
                    String apiKey = request.apiKey;
                    if (apiKey != null) {
                        // The API key header is sent only when the request carries one.
                        connection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    // Closing the gzip stream writes the gzip trailer; the writer is flushed
                    // inside the block so that happens after the JSON is out.
                    try (OutputStream outputStream = connection.getOutputStream();
                         OutputStream stream = new GZIPOutputStream(outputStream)) {
                        encoding.EncoderBuilder encoder = backend.dataEncoder;
                        payload.RequestPayload requestPayload = request.payload;
                        BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(stream));
                        encoding.EncoderOptions options = encoder.options;
                        encoding.JsonWriter jsonWriter = new encoding.JsonWriter(writer, options.objectEncoders, options.valueEncoders, options.fallbackEncoder, options.ignoreNullValues);
                        jsonWriter.write(requestPayload);
                        jsonWriter.finish();
                        jsonWriter.writer.flush();
                    } catch (ConnectException | UnknownHostException e) {
                        logging.TransportLog.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                        return new upload.UploadBackend.UploadResponse(500, null, 0L);
                    } catch (codec.EncodingException | IOException e) {
                        logging.TransportLog.error("CctTransportBackend", "Couldn't encode request, returning with 400", e);
                        return new upload.UploadBackend.UploadResponse(400, null, 0L);
                    }
                    // Failures from here on are not mapped to a status and leave through the outer
                    // catch.
                    int responseCode = connection.getResponseCode();
                    String statusTag = logging.TransportLog.getTag("CctTransportBackend");
                    if (Log.isLoggable(statusTag, 4)) {
                        Log.i(statusTag, String.format("Status Code: %d", responseCode));
                    }
                    logging.TransportLog.debug(connection.getHeaderField("Content-Type"), "CctTransportBackend", "Content-Type: %s");
                    logging.TransportLog.debug(connection.getHeaderField("Content-Encoding"), "CctTransportBackend", "Content-Encoding: %s");
                    if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                        String location = connection.getHeaderField("Location");
                        // A missing or malformed Location throws here and is rethrown by the outer
                        // catch.
                        return new upload.UploadBackend.UploadResponse(responseCode, new URL(location), 0L);
                    }
                    // Any other non-200 code is returned as-is with no body read and a wait of 0.
                    if (responseCode != 200) {
                        return new upload.UploadBackend.UploadResponse(responseCode, null, 0L);
                    }
                    // The body is decompressed only when the server marks it gzip; otherwise it is
                    // read as plain text.
                    try (InputStream inputStream = connection.getInputStream();
                         InputStream responseStream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                                 ? new GZIPInputStream(inputStream) : inputStream) {
                        // The parsed response's waitMillis is passed back to the caller; every
                        // earlier return uses 0.
                        long waitMillis = payload.ResponseParser.parse(new BufferedReader(new InputStreamReader(responseStream))).waitMillis;
                        return new upload.UploadBackend.UploadResponse(responseCode, null, waitMillis);
                    }
                }
                default: {
                    // Each cursor row must hold the event id in column 0 and its source in column
                    // 1; every row is recorded as dropped for reaching max retries, and an empty
                    // cursor records nothing.
                    eventstore.EventStore store = (eventstore.EventStore) target;
                    Cursor cursor = (Cursor) input;
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(0);
                        String source = cursor.getString(1);
                        store.recordDroppedEvent(id, events.DroppedEvent.Reason.MAX_RETRIES_REACHED, source);
                    }
                    return null;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void onFailure(network.NetworkError error) {
        switch (type) {
            // Both failure branches hide the progress dialog before the toast so the screen isn't
            // left blocked.
            case 16: {
                ReoverAccount account = (ReoverAccount) target;
                error.printStackTrace();
                account.progressDialog.hideDialog();
                Toast.makeText(account.context, "Check your internet connection", 0).show();
                return;
            }
            default: {
                Wallet wallet = (Wallet) target;
                error.printStackTrace();
                wallet.progressDialog.hideDialog();
                Toast.makeText(wallet, "Check your internet connection", 0).show();
                return;
            }
        }
    }

    @Override
    public final void onResponse(Object s) {
        switch (type) {
            case 13: {
                ForgotPassword password = (ForgotPassword) target;
                String response = (String) s;
                password.progressDialog.hideDialog();
                Log.e("resss", response);
                // Reached on success only when "success" is present and true; anything else shows
                // the server's JSON as an error.
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.getBoolean("success")) {
                        Toast.makeText(password.context, "Password updated, Login with new password", 0).show();
                        Context applicationContext = password.getApplicationContext();
                        Intent intent = new Intent(applicationContext, login.class);
                        // setFlags on the next line replaces these flags, so only its value
                        // reaches startActivity.
                        intent.addFlags(335544320);
                        intent.setFlags(268435456);
                        password.startActivity(intent);
                        password.finish();
                    } else {
                        AppHelper.showErrorDialog(password, object);
                    }
                } catch (JSONException e) {
                    try {
                        AppHelper.showErrorDialog(password, new JSONObject(response));
                    } catch (JSONException inner) {
                        throw new RuntimeException(inner);
                    }
                    e.printStackTrace();
                    password.progressDialog.hideDialog();
                }
                return;
            }
            case 17: {
                ResultHistory history = (ResultHistory) target;
                String response = (String) s;
                Log.e("res", response);
                history.progressDialog.hideDialog();
                try {
                    JSONObject object = new JSONObject(response);
                    // The two lists are parallel: index i holds the market and the result of the
                    // same entry.
                    ArrayList markets = new ArrayList();
                    ArrayList results = new ArrayList();
                    // A response without "results" shows an empty list, not an error.
                    if (object.has("results")) {
                        JSONArray array = object.getJSONArray("results");
                        for (int i = 0; array.length() > i; ++i) {
                            JSONObject item = array.getJSONObject(i);
                            markets.add(item.getString("market"));
                            results.add(item.getString("result"));
                        }
                    }
                    ResultHistoryAdapter adapter = new ResultHistoryAdapter(markets, results);
                    history.recyclerView.setLayoutManager(new GridLayoutManager(1));
                    history.recyclerView.setAdapter(adapter);
                } catch (JSONException e) {
                    // On a parse failure, the list is replaced with an empty adapter before the
                    // error dialog appears.
                    ArrayList markets = new ArrayList();
                    ArrayList results = new ArrayList();
                    ResultHistoryAdapter adapter = new ResultHistoryAdapter(markets, results);
                    androidx.fragment.app.t0_2.m(1, history.recyclerView);
                    history.recyclerView.setAdapter(adapter);
                    e.printStackTrace();
                    history.progressDialog.hideDialog();
                    // A body that isn't JSON at all fails here again and surfaces as a
                    // RuntimeException.
                    try {
                        AppHelper.showErrorDialog(history, new JSONObject(response));
                    } catch (JSONException inner) {
                        throw new RuntimeException(inner);
                    }
                }
                return;
            }
            default: {
                earn earnActivity = (earn) target;
                String response = (String) s;
                earnActivity.progressDialog.hideDialog();
                try {
                    JSONObject object = new JSONObject(response);
                    // A missing "data" key throws and leaves the text unchanged.
                    earnActivity.infoText.setText(object.getString("data"));
                } catch (JSONException e) {
                    e.printStackTrace();
                    earnActivity.progressDialog.hideDialog();
                }
                return;
            }
        }
    }

    @Override
    public final Object getData() {
        // Delegates to the wrapped provider on every call.
        return ((eventstore.Provider) target).provide();
    }

    @Override
    public final void onActivityResult(Object value) {
        switch (type) {
            case 12: {
                // -1 is Activity.RESULT_OK; in every case below, the screen reloads only when the
                // launched activity reports success.
                DepositHistory activity = (DepositHistory) target; activityresult.ActivityResult result = (activityresult.ActivityResult) value; if (result.resultCode == -1) activity.reload(); return; }
            case 14: {
                GameHistory activity = (GameHistory) target; activityresult.ActivityResult result = (activityresult.ActivityResult) value; if (result.resultCode == -1) activity.reload(); return; }
            case 15: {
                Notifications activity = (Notifications) target; activityresult.ActivityResult result = (activityresult.ActivityResult) value; if (result.resultCode == -1) activity.reload(); return; }
            case 19: {
                Videos activity = (Videos) target; activityresult.ActivityResult result = (activityresult.ActivityResult) value; if (result.resultCode == -1) activity.reload(); return; }
            case 21: {
                bazar activity = (bazar) target; activityresult.ActivityResult result = (activityresult.ActivityResult) value; if (result.resultCode == -1) activity.reload(); return; }
            case 22: {
                chart_menu activity = (chart_menu) target; activityresult.ActivityResult result = (activityresult.ActivityResult) value; if (result.resultCode == -1) activity.reload(); return; }
            case 23: {
                crossing activity = (crossing) target; activityresult.ActivityResult result = (activityresult.ActivityResult) value; if (result.resultCode == -1) activity.reload(); return; }
            case 25: {
                games activity = (games) target; activityresult.ActivityResult result = (activityresult.ActivityResult) value; if (result.resultCode == -1) activity.reload(); return; }
            case 26: {
                halfsangam activity = (halfsangam) target; activityresult.ActivityResult result = (activityresult.ActivityResult) value; if (result.resultCode == -1) activity.reload(); return; }
            case 27: {
                howot activity = (howot) target; activityresult.ActivityResult result = (activityresult.ActivityResult) value; if (result.resultCode == -1) activity.reload(); return; }
            case 28: {
                ledger activity = (ledger) target; activityresult.ActivityResult result = (activityresult.ActivityResult) value; if (result.resultCode == -1) activity.reload(); return; }
            default: {
                login2 activity = (login2) target;
                activityresult.ActivityResult result = (activityresult.ActivityResult) value;
                // The session is stored only after a successful result that carries the extra
                // "verification" equal to "success".
                if (result.resultCode == -1) {
                    Intent data = result.data;
                    if (data != null && data.hasExtra("verification")
                            && data.getStringExtra("verification").equals("success")) {
                        // Each put is applied on its own, so an earlier key is written even if a
                        // later put throws.
                        SharedPreferences.Editor editor = activity.getSharedPreferences("cuevasoft", 0).edit();
                        editor.putString("mobile", activity.mobileInput.getText().toString()).apply();
                        editor.putString("login", "true").apply();
                        editor.putString("name", activity.name).apply();
                        editor.putString("email", activity.email).apply();
                        Intent intent;
                        // An empty username goes to MainActivity; any other value goes to
                        // LoginUsername first.
                        if (activity.username.equals("")) {
                            intent = new Intent(activity.getApplicationContext(), MainActivity.class);
                        } else {
                            intent = new Intent(activity.getApplicationContext(), LoginUsername.class);
                        }
                        // setFlags on the next line replaces these flags, so only its value
                        // reaches startActivity.
                        intent.addFlags(335544320);
                        intent.setFlags(268435456);
                        activity.startActivity(intent);
                        activity.finish();
                    }
                }
                return;
            }
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at run time, so the original throwable passes through unchanged; the
        // caller's throw keeps the compiler satisfied.
        throw (T) thrown;
    }
}
