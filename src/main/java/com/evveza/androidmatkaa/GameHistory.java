/*
 * Shows the bid history page by page, with win, loss, pending, open and close filters plus a
 * market filter. loadHistory posts the current offset and the filter flags. onHistory appends each
 * returned bid across nine parallel lists, advances pageOffset by the number of bids, and stops
 * paging when a page comes back empty. The scroll listener requests the next page when the last
 * row is visible; isLoading and canLoadMore keep this to one request at a time. reload clears the
 * lists and starts again from offset zero.
 */
package com.evveza.androidmatkaa;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import androidx.activity.o;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.janta555.R;

import app.callbacks.CallbackDispatcher2;
import app.clicks.ClickDispatcher2;
import app.clicks.ClickRouter;
import app.ui.AppConstants;
import app.ui.BidHistoryAdapter;
import app.ui.CheckboxItem;
import app.ui.CheckboxListAdapter;
import app.ui.DialogActionListener4;
import app.ui.GameHistoryBackCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Paged bid history with filters. */
public class GameHistory extends LockedScreen {
    public View filterPanel;
    public CheckBox winFilterBox;
    public CheckBox lossFilterBox;
    public CheckBox pendingFilterBox;
    public CheckBox openFilterBox;
    public CheckBox closeFilterBox;
    /**
     * loadHistory sends these flags, not the checkbox states. Here only winFilterOn is set, from
     * the "filter" extra; the other flags start false.
     */
    public boolean winFilterOn;
    public boolean lossFilterOn;
    public boolean pendingFilterOn;
    public boolean openFilterOn;
    public boolean closeFilterOn;
    public CheckboxListAdapter marketPicker;
    /**
     * This list is shared with CheckboxListAdapter and is filled only from a response received
     * while it is still empty.
     */
    public List<CheckboxItem> marketFilter = new ArrayList<>();
    public ArrayList<String> bidDates = new ArrayList<>();
    public ArrayList<String> bidMarkets = new ArrayList<>();
    public ArrayList<String> bidAmounts = new ArrayList<>();
    public ArrayList<String> bidNumbers = new ArrayList<>();
    public ArrayList<String> bidTimes = new ArrayList<>();
    public ArrayList<String> bidIds = new ArrayList<>();
    public ArrayList<String> bidGames = new ArrayList<>();
    public ArrayList<String> bidStatuses = new ArrayList<>();
    public ArrayList<String> bidOnlyDates = new ArrayList<>();
    public BidHistoryAdapter historyAdapter;
    public RecyclerView historyRecycler;
    /**
     * Counts the bids already loaded and is sent as "offset"; for example, after pages of 20 and
     * 20 it is 40.
     */
    public int pageOffset;
    public Boolean canLoadMore = true;
    public Boolean isLoading = false;
    public ActivityResultLauncher<Intent> lockScreenLauncher;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_game_history);
        // The launcher must be registered in onCreate, before the activity starts.
        lockScreenLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CallbackDispatcher2(14, this));
        // Added without a lifecycle owner, so this callback stays registered with the dispatcher
        // and is not removed automatically on destroy.
        getOnBackPressedDispatcher().addCallback(new GameHistoryBackCallback(this));
        filterPanel = findViewById(R.id.filter_panel);
        winFilterBox = findViewById(R.id.filter_win);
        lossFilterBox = findViewById(R.id.filter_loss);
        pendingFilterBox = findViewById(R.id.filter_pending);
        openFilterBox = findViewById(R.id.filter_open);
        closeFilterBox = findViewById(R.id.filter_close);
        // Calling equals on the literal means a missing extra gives false instead of throwing.
        winFilterOn = "win".equals(getIntent().getStringExtra("filter"));
        winFilterBox.setChecked(winFilterOn);
        marketPicker = new CheckboxListAdapter(marketFilter, this);
        RecyclerView marketRecycler = findViewById(R.id.market_filter_list);
        marketRecycler.setLayoutManager(new LinearLayoutManager(this));
        marketRecycler.setAdapter(marketPicker);
        findViewById(R.id.filter).setOnClickListener(v -> filterPanel.setVisibility(View.VISIBLE));
        findViewById(R.id.apply).setOnClickListener(new ClickDispatcher2(8, this));
        findViewById(R.id.cancel).setOnClickListener(new ClickRouter(8, this));
        historyRecycler = findViewById(R.id.history_list);
        historyRecycler.setLayoutManager(new LinearLayoutManager(this));
        historyAdapter = new BidHistoryAdapter(bidDates, bidMarkets, bidAmounts, bidNumbers, bidTimes, bidIds, bidGames, bidStatuses, bidOnlyDates);
        historyRecycler.setAdapter(historyAdapter);
        historyRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // For example, with 15 rows loaded, this fires when position 14 becomes visible.
                // Because loadHistory sets isLoading right away, further scroll events before the
                // reply do not queue a second request.
                if (canLoadMore && !isLoading && manager.findLastVisibleItemPosition() == bidDates.size() - 1) {
                    // The loading row is added on the next frame, outside the scroll callback.
                    recyclerView.post(new o(7, GameHistory.this));
                    loadHistory();
                }
            }
        });
        loadHistory();
    }

    @Override
    protected View.OnClickListener unlockListener(AlertDialog dialog) {
        return new DialogActionListener4(this, 3, dialog);
    }

    public static void goBack(GameHistory gameHistory) {
        // Going through the dispatcher runs the registered back callback, exactly as the system
        // back press does.
        gameHistory.getOnBackPressedDispatcher().onBackPressed();
    }

    /** Requests the page at pageOffset with the applied filters and appends it to the list. */
    public void loadHistory() {
        // isLoading is set before queuing and is cleared in both the success and the error
        // handler.
        isLoading = true;
        StringRequest request = new StringRequest(Request.Method.POST, AppConstants.apiUrl + "game_history", this::onHistory, error -> {
            error.printStackTrace();
            // On error, the trailing placeholder row is removed and canLoadMore is left as it was,
            // so scrolling to the end again retries the same offset.
            historyAdapter.removeTrailingNull();
            isLoading = false;
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // Volley calls getParams when it builds the request body, so the session, offset
                // and filters are read at that moment, not when loadHistory was called.
                params.put("session", getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("session", ""));
                // A missing "type" extra is posted as an empty string.
                params.put("type", getIntent().getStringExtra("type") == null ? "" : getIntent().getStringExtra("type"));
                params.put("offset", String.valueOf(pageOffset));
                params.put("win", winFilterOn ? "1" : "0");
                params.put("loss", lossFilterOn ? "1" : "0");
                params.put("pending", pendingFilterOn ? "1" : "0");
                params.put("open", openFilterOn ? "1" : "0");
                params.put("close", closeFilterOn ? "1" : "0");
                // The labels of the checked markets are joined with commas; for example, checked
                // "A" and "C" give "A,C", and none checked gives "".
                StringBuilder markets = new StringBuilder();
                for (CheckboxItem item : marketFilter) {
                    if (item.checked) {
                        markets.append(markets.length() == 0 ? "" : ",").append(item.label);
                    }
                }
                params.put("markets", markets.toString());
                return params;
            }
        };
        Volley.newRequestQueue(this).add(request);
    }

    private void onHistory(String response) {
        // The trailing placeholder row is removed before the new rows are appended, so it never
        // sits in the middle of the list.
        historyAdapter.removeTrailingNull();
        isLoading = false;
        try {
            JSONObject json = new JSONObject(response);
            // Because the market filter is filled only while it is empty, later pages do not add
            // the market choices again.
            if (marketFilter.isEmpty() && json.has("markets")) {
                JSONArray markets = json.getJSONArray("markets");
                for (int i = 0; i < markets.length(); i++) {
                    marketFilter.add(new CheckboxItem(markets.getString(i), false));
                }
                marketPicker.notifyDataSetChanged();
            }
            JSONArray data = json.getJSONArray("data");
            // The lists go to BidHistoryAdapter by position, which binds them to the row views
            // date, bazar, amount, bet, time, bid_id, game, bid_status and only_date in that order.
            for (int i = 0; i < data.length(); i++) {
                JSONObject bid = data.getJSONObject(i);
                bidDates.add(bid.getString("date"));
                bidMarkets.add(bid.getString("bazar"));
                bidAmounts.add(bid.getString("amount"));
                bidNumbers.add(bid.getString("bet"));
                bidTimes.add(bid.getString("time"));
                bidIds.add(bid.getString("bid_id"));
                bidGames.add(bid.getString("game"));
                bidStatuses.add(bid.getString("bid_status"));
                bidOnlyDates.add(bid.getString("only_date"));
            }
            pageOffset += data.length();
            // Only an empty page stops paging. A short page that is not empty still allows one
            // more request, which returns empty and then stops paging.
            canLoadMore = data.length() > 0;
            historyAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
            // A response that cannot be parsed stops further paging until reload resets
            // canLoadMore.
            canLoadMore = false;
        }
    }

    /**
     * Clears all nine lists and notifies the adapter, then resets the offset and canLoadMore, so a
     * list that had reached its end can page again from the start.
     */
    public void reload() {
        bidDates.clear();
        bidMarkets.clear();
        bidAmounts.clear();
        bidNumbers.clear();
        bidTimes.clear();
        bidIds.clear();
        bidGames.clear();
        bidStatuses.clear();
        bidOnlyDates.clear();
        historyAdapter.notifyDataSetChanged();
        pageOffset = 0;
        canLoadMore = true;
        loadHistory();
    }
}
