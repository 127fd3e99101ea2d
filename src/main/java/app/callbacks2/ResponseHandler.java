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
    public final Object owner;
    public final Object payload;

    /**
     * Used when the owner is a ChatList and the payload is its progress dialog. The dialog is
     * dismissed before the toast so the screen is not left blocked.
     */
    @Override
    public final void onErrorResponse(VolleyError error) {
        ChatList owner1 = (ChatList)owner;
        ProgressDialogHelper payload1 = (ProgressDialogHelper)payload;
        error.printStackTrace();
        payload1.dismiss();
        Toast.makeText(owner1, "Check your internet connection", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void invoke(Object o) {
        switch(kind) {
            case 0: {
                AnalyticsListener receiver = (AnalyticsListener) o;
                receiver.getClass();
                return;
            }
            default: {
                AnalyticsListener.EventTime listener = (AnalyticsListener.EventTime) owner;
                MediaMetadata details = (MediaMetadata) payload;
                ((AnalyticsListener) o).onMediaMetadataChanged(listener, details);
                return;
            }
        }
    }

    @Override
    public final void onResponse(String response) {
        // Kind 4 expects a ChatStart owner. Every other kind expects a MainActivity owner. In both
        // cases the payload is the progress dialog and the response is a String.
        final int kind = this.kind;
        final Object owner = this.owner;
        final Object payload = this.payload;
        switch(kind) {
            case 4: {
                ChatStart owner2 = (ChatStart)owner;
                ProgressDialogHelper payload2 = (ProgressDialogHelper)payload;
                String response2 = (String)response;
                Log.e("response", response2);
                payload2.dismiss();
                JSONArray jsonArray;
                // If the body is not a JSON array, the handler returns before the contact list is
                // touched.
                try {
                    jsonArray = new JSONArray(response2);
                } catch (JSONException ex) {
                    ex.printStackTrace();
                    payload2.dismiss();
                    return;
                }

                try {
                    ArrayList<MenuItem> menuItemList = owner2.contactList;
                    // Cleared before refilling so that repeated responses do not duplicate
                    // contacts. A JSONException part way through leaves a partial list, and the
                    // adapter is not notified.
                    menuItemList.clear();
                    for (int m = 0; jsonArray.length() > m; m++) {
                        JSONObject jsonObject3 = jsonArray.getJSONObject(m);
                        String string = jsonObject3.getString("name");
                        String string2 = jsonObject3.getString("mobile");
                        Boolean expanded = Boolean.FALSE;
                        // Every contact starts collapsed, with the fixed label "Start chat".
                        menuItemList.add(new MenuItem(string, string2, "0", "Start chat", expanded, ""));
                    }

                    owner2.adapter.notifyDataSetChanged();
                } catch (JSONException ex) {
                    ex.printStackTrace();
                    payload2.dismiss();
                }

                return;
            }
            default: {
                MainActivity owner1 = (MainActivity)owner;
                ProgressDialogHelper payload1 = (ProgressDialogHelper)payload;
                String response1 = (String)response;
                payload1.dismiss();
                Log.e("response", response1);
                try {
                    JSONObject jsonObject = new JSONObject(response1);
                    // An explicit auth=false stops here before any stored or displayed state
                    // changes. A missing "auth" key counts as authorized.
                    if (jsonObject.has("auth") && !jsonObject.getBoolean("auth")) {
                        AppConstants.showErrorDialog(owner1, jsonObject);
                        return;
                    }

                    // A missing "pending_message" throws, which sends control to the catch block
                    // below.
                    owner1.messageCounter.setPendingCount(jsonObject.getInt("pending_message"));
                    if (jsonObject.has("data")) {
                        JSONArray array = jsonObject.getJSONArray("data");
                        SharedPreferences.Editor editor = owner1.getSharedPreferences("cuevasoft", 0).edit();
                        for (int i = 0; array.length() > i; i++) {
                            final JSONObject object1 = array.getJSONObject(i);
                            // Each key/value pair from "data" is stored. The activity is then
                            // recreated so it reloads with the new values.
                            editor.putString(object1.getString("data_key"), object1.getString("data")).apply();
                        }

                        owner1.recreate();
                    }

                    // apply() writes asynchronously, so later reads in this handler may not see
                    // these values yet.
                    final SharedPreferences.Editor editor2 = owner1.preferences.edit();
                    editor2.putInt("is_admin", jsonObject.getInt("is_admin")).apply();
                    editor2.putString("wallet", jsonObject.getString("wallet")).apply();
                    editor2.putString("bet_active", jsonObject.getString("bet_active")).apply();
                    owner1.walletText.setText(AppConstants.getWalletDisplay(owner1));
                    // These lists are parallel. They are cleared together and filled in the same
                    // order, so one index describes one market across all of them.
                    owner1.marketNames.clear();
                    owner1.marketResults.clear();
                    owner1.openFlags.clear();
                    owner1.openTimes.clear();
                    owner1.closeTimes.clear();
                    owner1.closeFlags.clear();
                    owner1.closeResults.clear();
                    owner1.openResults.clear();
                    // A missing "result" throws after the lists were cleared, which leaves them
                    // empty.
                    final JSONArray array2 = jsonObject.getJSONArray("result");
                    for (int j = 0; j < array2.length(); j++) {
                        final JSONObject object2 = array2.getJSONObject(j);
                        owner1.openTimes.add(object2.getString("open_time"));
                        owner1.closeTimes.add(object2.getString("close_time"));
                        owner1.marketNames.add(object2.getString("market"));
                        owner1.marketResults.add(object2.getString("result"));
                        owner1.openFlags.add(object2.getString("is_open"));
                        owner1.closeFlags.add(object2.getString("is_close"));
                        owner1.openResults.add(object2.getString("open_result"));
                        owner1.closeResults.add(object2.getString("close_result"));
                    }

                    owner1.marketAdapter.notifyDataSetChanged();
                    if (jsonObject.has("images")) {
                        // A new adapter is built on every response, so images from earlier
                        // responses are not kept.
                        owner1.sliderAdapter = new ImageSliderAdapter(owner1);
                        JSONArray array3 = jsonObject.getJSONArray("images");
                        for (int k = 0; k < array3.length(); k++) {
                            JSONObject object3 = array3.getJSONObject(k);
                            RequestData itemModel = new RequestData();
                            itemModel.first = object3.getString("image");
                            itemModel.second = object3.getString("data");
                            itemModel.third = object3.getString("data");
                            ImageSliderAdapter adapter = owner1.sliderAdapter;
                            adapter.items.add(itemModel);
                            adapter.refreshItems();
                        }

                        owner1.sliderView.setSliderAdapter(owner1.sliderAdapter);
                        owner1.sliderView.setVisibility(View.VISIBLE);
                    } else {
                        owner1.sliderView.setVisibility(View.GONE);
                    }

                    if (jsonObject.has("msgs")) {
                        JSONObject jsonObject2 = jsonObject.getJSONObject("msgs");
                        SharedPreferences sharedPreferences = owner1.getSharedPreferences("cuevasoft", 0);
                        String obj2 = sharedPreferences.getString("msg" + jsonObject2.getString("id"), "");
                        // Each message is shown only once; its id is remembered after display.
                        if (obj2.isEmpty()) {
                            editor2.putString("msg" + jsonObject2.getString("id"), "done").apply();
                            AlertDialog.Builder builder = new AlertDialog.Builder(owner1);
                            View inflate = LayoutInflater.from(owner1).inflate(R.layout.popup_msg, (ViewGroup)null);
                            ImageView imageView = inflate.findViewById(R.id.img);
                            TextView textView = inflate.findViewById(R.id.msg);
                            TextView textView2 = inflate.findViewById(R.id.close);
                            Log.e("imgs", jsonObject2.getString("image_msg"));
                            // An empty "image_msg" hides the image. A non-empty one is loaded into
                            // the view.
                            if (jsonObject2.getString("image_msg").isEmpty()) {
                                imageView.setVisibility(View.GONE);
                            } else {
                                Glide.with(owner1).load(jsonObject2.getString("image_msg")).into(imageView);
                                imageView.setVisibility(View.VISIBLE);
                            }

                            // An empty "text_msg" hides the text view.
                            if (jsonObject2.getString("text_msg").isEmpty()) {
                                textView.setVisibility(View.GONE);
                            } else {
                                textView.setText(jsonObject2.getString("text_msg"));
                                textView.setVisibility(View.VISIBLE);
                            }

                            builder.setView(inflate);
                            // Not cancelable, so only the close view dismisses the popup.
                            builder.setCancelable(false);
                            AlertDialog dialog2 = builder.create();
                            textView2.setOnClickListener(new DialogDismissListener(dialog2, 3));
                            Window window = dialog2.getWindow();
                            // A transparent window background lets the popup layout supply its own
                            // shape.
                            window.setBackgroundDrawableResource(android.R.color.transparent);
                            dialog2.show();
                        }
                    }

                    String str3 = jsonObject.getString("new_notification");
                    // Only the exact string "1" shows the notification dot. Any other value hides
                    // it but keeps its space.
                    if (str3.equals("1")) {
                        owner1.notificationDot.setVisibility(View.VISIBLE);
                    } else {
                        owner1.notificationDot.setVisibility(View.INVISIBLE);
                    }

                    SwipeRefreshLayout swipeRefreshLayout = owner1.swipeRefresh;
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    // After the first successful load, the loading view is replaced by the
                    // content.
                    if (owner1.swipeRefresh.getVisibility() == View.GONE) {
                        owner1.loadingView.setVisibility(View.GONE);
                        owner1.swipeRefresh.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    // The body is parsed again so the server's error payload can be shown. If the
                    // body is not a JSON object at all, the unknown-error dialog is shown.
                    payload1.dismiss();
                    e.printStackTrace();
                    try {
                        AppConstants.showErrorDialog(owner1, new JSONObject(response1));
                    } catch (JSONException e2) {
                        AppConstants.showErrorDialog(owner1, new JSONObject());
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
