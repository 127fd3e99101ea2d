package app.callbacks2;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.AppHelper;
import app.ui.DialogDismissClickListener;
import app.ui.ImageSliderAdapter;
import app.ui.MenuItem;
import app.ui.ProgressDialogHelper;
import app.ui.RequestData;

import callbacks.Callbacks;

import com.janta555.R;
import com.evveza.androidmatkaa.ChatList;
import com.evveza.androidmatkaa.ChatStart;
import com.evveza.androidmatkaa.MainActivity;

import details.EventDetails;

import flow.FlowLayout;

import items.LayoutItem;
import items.LineGroup;

import java.util.ArrayList;

import network.NetworkError;
import network.NetworkRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import spans.SpanBuilder;
import spans.SpanResult;

/**
 * A single callback class used as network success and error listener, as a
 * {@link FlowLayout.FlowLayoutHelper.FlowLayoutListener} and as a
 * {@link Callbacks.Callback}. The {@code kind} chosen at construction selects
 * what {@link #dispatch(Object)} and {@link #onResponse(Object)} do.
 */
public final class ResponseHandler implements NetworkRequest.SuccessListener,
                                    FlowLayout.FlowLayoutHelper.FlowLayoutListener,
                                    Callbacks.Callback,
                                    NetworkRequest.ErrorListener {

    // Used to identify how the callback code will be executed
    public final int kind;
    public final Object owner;
    public final Object payload;

    /**
     * Used when the owner is a ChatList and the payload is its progress dialog. The dialog is
     * dismissed before the toast so the screen is not left blocked.
     */
    @Override
    public final void onErrorResponse(NetworkError error) {
        ChatList owner1 = (ChatList)owner;
        ProgressDialogHelper payload1 = (ProgressDialogHelper)payload;
        error.printStackTrace();
        payload1.dismiss();
        Toast.makeText(owner1, "Check your internet connection", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void dispatch(Object o) {
        switch(kind) {
            case 0: {
                EventReceiver receiver = (EventReceiver) o;
                receiver.getClass();
                return;
            }
            default: {
                EventReceiver.Listener listener = (EventReceiver.Listener) owner;
                EventDetails details = (EventDetails) payload;
                ((EventReceiver) o).onDetails(listener, details);
                return;
            }
        }
    }

    @Override
    public final SpanResult layoutItems(int index, LineGroup lineGroup, int[] measures) {
        // The payload holds one minimum height per line index, so the index must be within that
        // array.
        FlowLayout.FlowLayoutParams params = (FlowLayout.FlowLayoutParams)owner;
        int[] minItemHeights = (int[])payload;
        int minItemHeight = minItemHeights[index];
        int maxWidth = params.maxWidth;
        int maxHeight = params.maxHeight;
        // MAX_VALUE means no qualifying area was found. Then every item below is marked to fill.
        int bestArea = Integer.MAX_VALUE;
        // Make sure we have enough information to compare item areas to the available space.
        if (maxWidth != Integer.MAX_VALUE && maxHeight != Integer.MAX_VALUE) {
            // Find the smallest area (bestArea) that's still large enough to fill most of the
            // allocated space.
            for (int i = 0; i < lineGroup.size; i++) {
                LayoutItem item = lineGroup.items[i];
                if (item.width > 0 && item.height > 0) {
                    // Swap the bounds when the item's orientation differs from the available space.
                    int itemMaxWidth = maxWidth;
                    int itemMaxHeight = maxHeight;
                    // Swaps the bounds when the item and the space differ in orientation. A
                    // 300x100 item in a 200x600 space is fitted against 600x200.
                    if (params.allowRotation && (item.width > item.height) != (maxWidth > maxHeight)) {
                        itemMaxWidth = maxHeight;
                        itemMaxHeight = maxWidth;
                    }

                    Point resized;
                    // Cross-multiplication compares aspect ratios without division. For a 200x100
                    // item in 400x400, 200*400 >= 100*400, so the width fills and the height is
                    // ceil(100*400/200) = 200.
                    if (item.width * itemMaxHeight >= item.height * itemMaxWidth) {
                        // Width fills the space, height is scaled and rounded up.
                        resized = new Point(itemMaxWidth,
                                (item.height * itemMaxWidth + item.width - 1) / item.width);
                    } else {
                        // Height fills the space, width is scaled and rounded up.
                        resized = new Point(
                                (item.width * itemMaxHeight + item.height - 1) / item.height, itemMaxHeight);
                    }

                    int w = item.width;
                    int h = item.height;
                    int area = w * h;
                    // Allows a 2% shortfall. For a resized size of 400x200, the item needs w >=
                    // 392 and h >= 196.
                    final boolean spaceFilled = w >= (int)(resized.x * 0.98F)
                            && h >= (int)(resized.y * 0.98F);
                    if (spaceFilled && area < bestArea) {
                        bestArea = area;
                    }
                }
            }
        }

        SpanBuilder.SpanBuilderImpl<FlowLayout.FlowItem> builder = new SpanBuilder.SpanBuilderImpl<>();
        for (int i = 0; i < lineGroup.size; i++) {
            LayoutItem item = lineGroup.items[i];
            int area;
            // A dimension of -1 marks an unknown size. Such an item fills only when no best area
            // was found.
            if (item.width != -1 && item.height != -1) {
                area = item.width * item.height;
            } else {
                area = -1;
            }

            // Items no larger than the smallest space-filling area are marked to fill.
            boolean fill = bestArea == Integer.MAX_VALUE || (area != -1 && area <= bestArea);
            builder.add(new FlowLayout.FlowItem(index, lineGroup, i, params, measures[i], minItemHeight, fill));
        }

        return builder.build();
    }

    @Override
    public final void onResponse(Object response) {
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
                        AppHelper.showErrorDialog(owner1, jsonObject);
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
                    owner1.walletText.setText(AppHelper.getWalletDisplay(owner1));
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
                            itemModel.imageUrl = object3.getString("image");
                            itemModel.linkData = object3.getString("data");
                            itemModel.data = object3.getString("data");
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
                                com.bumptech.glide.b_2.c(owner1).g(owner1).m(jsonObject2.getString("image_msg")).z(imageView);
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
                            textView2.setOnClickListener(new DialogDismissClickListener(dialog2, 3));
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
                    if (swipeRefreshLayout.r) {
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
                    // body is not a JSON object at all, the failure is rethrown unchecked.
                    payload1.dismiss();
                    e.printStackTrace();
                    try {
                        AppHelper.showErrorDialog(owner1, new JSONObject(response1));
                    } catch (JSONException e2) {
                        throw new RuntimeException(e2);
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
