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
    public CheckBox firstFilterBox;
    public CheckBox secondFilterBox;
    public CheckBox thirdFilterBox;
    public CheckBox fourthFilterBox;
    public CheckBox fifthFilterBox;
    public boolean firstFilterOn;
    public boolean secondFilterOn;
    public boolean thirdFilterOn;
    public boolean fourthFilterOn;
    public boolean fifthFilterOn;
    public CheckboxListAdapter marketPicker;
    public List<CheckboxItem> marketFilter = new ArrayList<>();
    public ArrayList<String> historyMarkets = new ArrayList<>();
    public ArrayList<String> historyGames = new ArrayList<>();
    public ArrayList<String> historyDigits = new ArrayList<>();
    public ArrayList<String> historyAmounts = new ArrayList<>();
    public ArrayList<String> historyDates = new ArrayList<>();
    public ArrayList<String> historySessions = new ArrayList<>();
    public ArrayList<String> historyStatuses = new ArrayList<>();
    public ArrayList<String> historyResults = new ArrayList<>();
    public ArrayList<String> historyTimes = new ArrayList<>();
    public BidHistoryAdapter historyAdapter;
    public RecyclerView historyRecycler;
    public int pageOffset;
    public Boolean canLoadMore = true;
    public Boolean isLoading = false;
    public ActivityResultLauncher<Intent> lockScreenLauncher;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_game_history);
        lockScreenLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CallbackDispatcher2(14, this));
        getOnBackPressedDispatcher().addCallback(new GameHistoryBackCallback(this));
        filterPanel = findViewById(R.id.filter_panel);
        firstFilterBox = findViewById(R.id.filter_win);
        secondFilterBox = findViewById(R.id.filter_loss);
        thirdFilterBox = findViewById(R.id.filter_pending);
        fourthFilterBox = findViewById(R.id.filter_open);
        fifthFilterBox = findViewById(R.id.filter_close);
        firstFilterOn = "win".equals(getIntent().getStringExtra("filter"));
        firstFilterBox.setChecked(firstFilterOn);
        marketPicker = new CheckboxListAdapter(marketFilter, this);
        RecyclerView marketRecycler = findViewById(R.id.market_filter_list);
        marketRecycler.setLayoutManager(new LinearLayoutManager(this));
        marketRecycler.setAdapter(marketPicker);
        findViewById(R.id.filter).setOnClickListener(v -> filterPanel.setVisibility(View.VISIBLE));
        findViewById(R.id.apply).setOnClickListener(new ClickDispatcher2(8, this));
        findViewById(R.id.cancel).setOnClickListener(new ClickRouter(8, this));
        historyRecycler = findViewById(R.id.history_list);
        historyRecycler.setLayoutManager(new LinearLayoutManager(this));
        historyAdapter = new BidHistoryAdapter(historyMarkets, historyGames, historyDigits, historyAmounts, historyDates, historySessions, historyStatuses, historyResults, historyTimes);
        historyRecycler.setAdapter(historyAdapter);
        historyRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (canLoadMore && !isLoading && manager.findLastVisibleItemPosition() == historyMarkets.size() - 1) {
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
        gameHistory.getOnBackPressedDispatcher().onBackPressed();
    }

    /** Requests the page at pageOffset with the applied filters and appends it to the list. */
    public void loadHistory() {
        isLoading = true;
        StringRequest request = new StringRequest(Request.Method.POST, AppConstants.apiUrl + "game_history", this::onHistory, error -> {
            error.printStackTrace();
            historyAdapter.removeTrailingNull();
            isLoading = false;
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("session", getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("session", ""));
                params.put("type", getIntent().getStringExtra("type") == null ? "" : getIntent().getStringExtra("type"));
                params.put("offset", String.valueOf(pageOffset));
                params.put("win", firstFilterOn ? "1" : "0");
                params.put("loss", secondFilterOn ? "1" : "0");
                params.put("pending", thirdFilterOn ? "1" : "0");
                params.put("open", fourthFilterOn ? "1" : "0");
                params.put("close", fifthFilterOn ? "1" : "0");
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
        historyAdapter.removeTrailingNull();
        isLoading = false;
        try {
            JSONObject json = new JSONObject(response);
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
                historyMarkets.add(bid.getString("date"));
                historyGames.add(bid.getString("bazar"));
                historyDigits.add(bid.getString("amount"));
                historyAmounts.add(bid.getString("bet"));
                historyDates.add(bid.getString("time"));
                historySessions.add(bid.getString("bid_id"));
                historyStatuses.add(bid.getString("game"));
                historyResults.add(bid.getString("bid_status"));
                historyTimes.add(bid.getString("only_date"));
            }
            pageOffset += data.length();
            canLoadMore = data.length() > 0;
            historyAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
            canLoadMore = false;
        }
    }

    public void reload() {
        historyMarkets.clear();
        historyGames.clear();
        historyDigits.clear();
        historyAmounts.clear();
        historyDates.clear();
        historySessions.clear();
        historyStatuses.clear();
        historyResults.clear();
        historyTimes.clear();
        historyAdapter.notifyDataSetChanged();
        pageOffset = 0;
        canLoadMore = true;
        loadHistory();
    }
}
