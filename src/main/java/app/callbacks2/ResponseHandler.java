/*
 * Handles string responses and errors from network requests and analytics events dispatched
 * through a ListenerSet, with kind choosing the branch and owner and payload cast to whatever that
 * branch needs. For responses, kind 4 refills a chat contact list from a JSON array, and any other
 * kind applies a status JSON object to the main screen: wallet and flags in preferences, the
 * market lists, the image slider, a one-time popup and the notification dot. The casts are
 * unchecked, so the constructor arguments must match the path the handler will be used on, or
 * dispatch throws ClassCastException.
 */
package app.callbacks2;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.AppConstants;
import app.ui.DialogDismissListener;
import app.ui.ImageSliderAdapter;
import app.ui.MenuItem;
import app.ui.ProgressDialogHelper;
import app.ui.RequestData;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;

import com.janta555.R;
import com.evveza.androidmatkaa.ChatList;
import com.evveza.androidmatkaa.ChatStart;
import com.evveza.androidmatkaa.MainActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A single callback class used as network success and error listener and as a
 * {@link ListenerSet.Event}. The {@code kind} chosen at construction selects
 * what {@link #invoke(Object)} and {@link #onResponse(String)} do.
 */
public final class ResponseHandler implements Response.Listener<String>,
                                    ListenerSet.Event<Object>,
                                    Response.ErrorListener {

    // Used to identify how the callback code will be executed
    public final int kind;
    /**
     * In onResponse this is the ChatStart screen for kind 4 and the MainActivity otherwise, in
     * onErrorResponse a ChatList, and in invoke for any kind but 0 an event time.
     */
    public final Object owner;
    /**
     * A ProgressDialogHelper on both network paths, or the changed MediaMetadata when invoke runs
     * with a kind other than 0.
     */
    public final Object payload;

    /**
     * Ignores kind: owner must be a ChatList and payload a ProgressDialogHelper. It prints the
     * stack trace, closes the progress dialog and shows a short toast on that screen.
     */
    @Override
    public final void onErrorResponse(VolleyError error) {
        ChatList chatList = (ChatList)owner;
        ProgressDialogHelper progressDialog = (ProgressDialogHelper)payload;
        error.printStackTrace();
        progressDialog.dismiss();
        Toast.makeText(chatList, "Check your internet connection", Toast.LENGTH_SHORT).show();
    }

    /**
     * Kind 0 only casts receiver to AnalyticsListener and null-checks it through getClass(); any
     * other kind reports a media metadata change, with owner as the event time and payload as the
     * metadata.
     */
    @Override
    public final void invoke(Object receiver) {
        switch(kind) {
            case 0: {
                AnalyticsListener listener = (AnalyticsListener) receiver;
                listener.getClass();
                return;
            }
            default: {
                AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) owner;
                MediaMetadata metadata = (MediaMetadata) payload;
                ((AnalyticsListener) receiver).onMediaMetadataChanged(eventTime, metadata);
                return;
            }
        }
    }

    /**
     * Both branches dismiss the progress dialog before parsing, so it closes even when the body
     * cannot be read.
     */
    @Override
    public final void onResponse(String response) {
        final int kind = this.kind;
        final Object owner = this.owner;
        final Object payload = this.payload;
        switch(kind) {
            case 4: {
                ChatStart chatStart = (ChatStart)owner;
                ProgressDialogHelper progressDialog = (ProgressDialogHelper)payload;
                Log.e("response", response);
                progressDialog.dismiss();
                JSONArray jsonArray;
                // A body that is not a JSON array ends the branch here, leaving the existing
                // contact list untouched.
                try {
                    jsonArray = new JSONArray(response);
                } catch (JSONException ex) {
                    ex.printStackTrace();
                    progressDialog.dismiss();
                    return;
                }

                try {
                    // The screen's own list is cleared and refilled in place, so its adapter sees
                    // the new rows once notified below. If an element lacks name or mobile, the
                    // list keeps only the rows added before it and the adapter is not notified.
                    ArrayList<MenuItem> contacts = chatStart.contactList;
                    contacts.clear();
                    for (int i = 0; jsonArray.length() > i; i++) {
                        JSONObject contact = jsonArray.getJSONObject(i);
                        String name = contact.getString("name");
                        String mobile = contact.getString("mobile");
                        Boolean expanded = Boolean.FALSE;
                        // Each row takes the contact's name and mobile number, with fixed values
                        // for the other fields and a false flag.
                        contacts.add(new MenuItem(name, mobile, "0", "Start chat", expanded, ""));
                    }

                    chatStart.adapter.notifyDataSetChanged();
                } catch (JSONException ex) {
                    ex.printStackTrace();
                    progressDialog.dismiss();
                }

                return;
            }
            default: {
                MainActivity activity = (MainActivity)owner;
                ProgressDialogHelper progressDialog = (ProgressDialogHelper)payload;
                progressDialog.dismiss();
                Log.e("response", response);
                try {
                    JSONObject json = new JSONObject(response);
                    // Only an explicit false stops processing; a body without an auth key goes on,
                    // and the error dialog receives the whole response object.
                    if (json.has("auth") && !json.getBoolean("auth")) {
                        AppConstants.showErrorDialog(activity, json);
                        return;
                    }

                    // This key, like is_admin, wallet, bet_active, result and new_notification
                    // below, is read with a getter that throws when it is absent, which sends
                    // control to the catch block with any earlier updates already applied.
                    activity.bottomBar.setPendingCount(json.getInt("pending_message"));
                    if (json.has("data")) {
                        JSONArray entries = json.getJSONArray("data");
                        // Each entry is stored under its data_key in a private preferences file
                        // (mode 0), then the activity is recreated; the rest of this method still
                        // runs against the current instance.
                        SharedPreferences.Editor editor = activity.getSharedPreferences("cuevasoft", 0).edit();
                        for (int i = 0; entries.length() > i; i++) {
                            final JSONObject entry = entries.getJSONObject(i);
                            editor.putString(entry.getString("data_key"), entry.getString("data")).apply();
                        }

                        activity.recreate();
                    }

                    final SharedPreferences.Editor prefsEditor = activity.preferences.edit();
                    prefsEditor.putInt("is_admin", json.getInt("is_admin")).apply();
                    prefsEditor.putString("wallet", json.getString("wallet")).apply();
                    prefsEditor.putString("bet_active", json.getString("bet_active")).apply();
                    activity.walletText.setText(AppConstants.getWalletDisplay(activity));
                    // These eight lists are parallel: index j in each holds one field of the j-th
                    // market, so all are cleared together and filled in the same loop to stay
                    // aligned, e.g. market 0 has its open time at openTimes index 0 and its close
                    // time at closeTimes index 0.
                    activity.marketNames.clear();
                    activity.marketResults.clear();
                    activity.openFlags.clear();
                    activity.openTimes.clear();
                    activity.closeTimes.clear();
                    activity.closeFlags.clear();
                    activity.closeResults.clear();
                    activity.openResults.clear();
                    final JSONArray markets = json.getJSONArray("result");
                    for (int j = 0; j < markets.length(); j++) {
                        final JSONObject market = markets.getJSONObject(j);
                        activity.openTimes.add(market.getString("open_time"));
                        activity.closeTimes.add(market.getString("close_time"));
                        activity.marketNames.add(market.getString("market"));
                        activity.marketResults.add(market.getString("result"));
                        activity.openFlags.add(market.getString("is_open"));
                        activity.closeFlags.add(market.getString("is_close"));
                        activity.openResults.add(market.getString("open_result"));
                        activity.closeResults.add(market.getString("close_result"));
                    }

                    // The adapter reads the lists it was given, so it must be told they changed
                    // after the in-place refill.
                    activity.marketAdapter.notifyDataSetChanged();
                    if (json.has("images")) {
                        // A new adapter replaces the previous one on each response, so slides do
                        // not pile up across refreshes. Each slide stores image as its first value
                        // and data as its second and third.
                        activity.sliderAdapter = new ImageSliderAdapter(activity);
                        JSONArray images = json.getJSONArray("images");
                        for (int k = 0; k < images.length(); k++) {
                            JSONObject image = images.getJSONObject(k);
                            RequestData slide = new RequestData();
                            slide.first = image.getString("image");
                            slide.second = image.getString("data");
                            slide.third = image.getString("data");
                            ImageSliderAdapter adapter = activity.sliderAdapter;
                            adapter.items.add(slide);
                            adapter.refreshItems();
                        }

                        activity.sliderView.setSliderAdapter(activity.sliderAdapter);
                        activity.sliderView.setVisibility(View.VISIBLE);
                    } else {
                        // Without an images key the slider is removed from layout entirely.
                        activity.sliderView.setVisibility(View.GONE);
                    }

                    if (json.has("msgs")) {
                        JSONObject popup = json.getJSONObject("msgs");
                        SharedPreferences sharedPreferences = activity.getSharedPreferences("cuevasoft", 0);
                        // The marker key joins msg with the popup id, so an id of 12 gives msg12;
                        // an empty value means the popup has not been marked yet.
                        String shownMarker = sharedPreferences.getString("msg" + popup.getString("id"), "");
                        // Each message is shown only once; its id is remembered after display.
                        if (shownMarker.isEmpty()) {
                            // The marker is written before the dialog is built, so the popup
                            // counts as shown even if building it throws.
                            prefsEditor.putString("msg" + popup.getString("id"), "done").apply();
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                            View popupView = LayoutInflater.from(activity).inflate(R.layout.popup_msg, (ViewGroup)null);
                            ImageView imageView = popupView.findViewById(R.id.img);
                            TextView textView = popupView.findViewById(R.id.msg);
                            TextView closeView = popupView.findViewById(R.id.close);
                            Log.e("imgs", popup.getString("image_msg"));
                            // An empty image_msg hides the image view, and an empty text_msg below
                            // hides the text, so a popup may show either part or both.
                            if (popup.getString("image_msg").isEmpty()) {
                                imageView.setVisibility(View.GONE);
                            } else {
                                Glide.with(activity).load(popup.getString("image_msg")).into(imageView);
                                imageView.setVisibility(View.VISIBLE);
                            }

                            if (popup.getString("text_msg").isEmpty()) {
                                textView.setVisibility(View.GONE);
                            } else {
                                textView.setText(popup.getString("text_msg"));
                                textView.setVisibility(View.VISIBLE);
                            }

                            builder.setView(popupView);
                            // Back presses and outside touches do not close this dialog; the close
                            // view gets a listener built from it.
                            builder.setCancelable(false);
                            AlertDialog dialog = builder.create();
                            closeView.setOnClickListener(new DialogDismissListener(dialog, 3));
                            Window window = dialog.getWindow();
                            // A transparent window background leaves only the inflated layout
                            // visible.
                            window.setBackgroundDrawableResource(android.R.color.transparent);
                            dialog.show();
                        }
                    }

                    String newNotification = json.getString("new_notification");
                    // Only the exact string 1 shows the dot; any other value makes it INVISIBLE,
                    // which keeps its layout space.
                    if (newNotification.equals("1")) {
                        activity.notificationDot.setVisibility(View.VISIBLE);
                    } else {
                        activity.notificationDot.setVisibility(View.INVISIBLE);
                    }

                    SwipeRefreshLayout swipeRefresh = activity.swipeRefresh;
                    // Stops the pull-to-refresh spinner if one is running, whether or not this
                    // request came from a swipe.
                    if (swipeRefresh.isRefreshing()) {
                        swipeRefresh.setRefreshing(false);
                    }

                    // On the first successful load the swipe container is still GONE, so it is
                    // shown and the loading view hidden; later loads skip this.
                    if (activity.swipeRefresh.getVisibility() == View.GONE) {
                        activity.loadingView.setVisibility(View.GONE);
                        activity.swipeRefresh.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    // The body is parsed again so the server's error payload can be shown. If the
                    // body is not a JSON object at all, the unknown-error dialog is shown.
                    progressDialog.dismiss();
                    e.printStackTrace();
                    try {
                        AppConstants.showErrorDialog(activity, new JSONObject(response));
                    } catch (JSONException e2) {
                        AppConstants.showErrorDialog(activity, new JSONObject());
                    }
                }

                return;
            }
        }
    }

    public ResponseHandler(Object owner, int kind, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }
}
