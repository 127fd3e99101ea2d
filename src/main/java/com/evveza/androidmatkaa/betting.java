/*
 * Shows a two-column grid of numbers, each with its own amount field, for one market and game,
 * with an OPEN/CLOSE session spinner. onCreate reads market, game and the number list from the
 * intent, builds a BetAdapter over the numbers and shares its amounts list, then wires submit to a
 * ViewClickDispatcher and both back paths. Amounts typed into the grid land in the adapter's list,
 * which this activity reads through the same reference. refresh and onIndex are intentionally
 * empty.
 */
package com.evveza.androidmatkaa;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.janta555.R;

import java.util.ArrayList;

import app.clicks.ViewClickDispatcher;
import app.media.CategoryListenerImpl;
import app.ui.BaseActivity;
import app.ui.BetAdapter;
import app.ui.BettingBackCallback;
import app.ui.IndexCallback;

/** Per-number amount grid; submit checks every amount and opens the confirm dialog. */
public class betting extends BaseActivity implements IndexCallback {
    /**
     * Stays an empty list when the intent has no "list" extra, so the grid then shows no rows.
     */
    public ArrayList<String> numbers = new ArrayList<>();
    public ArrayList<String> amounts = new ArrayList<>();
    public ArrayList<String> selectedNumbers = new ArrayList<>();
    public ArrayList<String> selectedAmounts = new ArrayList<>();
    public ArrayList<String> selectedTypes = new ArrayList<>();
    public String game;
    public Spinner typeSpinner;
    public BetConfirmView betSubmitter;
    public String market;
    public String gameTitle;
    public int session;
    public DrawerLayout overlayPanel;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_betting);
        Intent intent = getIntent();
        market = intent.getStringExtra("market");
        // The extra is read twice; a missing "game" becomes an empty string, so the title then
        // ends in " - ".
        game = intent.getStringExtra("game") == null ? "" : intent.getStringExtra("game");
        gameTitle = game;
        if (intent.getSerializableExtra("list") != null) {
            // Unchecked cast: the extra must really be an ArrayList of String.
            numbers = (ArrayList<String>) intent.getSerializableExtra("list");
        }
        ((TextView) findViewById(R.id.title)).setText(market + " - " + game);
        typeSpinner = findViewById(R.id.session_spinner);
        // Two fixed choices; position 0 is OPEN and position 1 is CLOSE.
        typeSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, new String[]{"OPEN", "CLOSE"}));
        overlayPanel = findViewById(R.id.overlay);
        betSubmitter = new BetConfirmView(this);
        // The adapter receives the numbers list itself, so both sides see the same rows.
        BetAdapter adapter = new BetAdapter(numbers, this);
        // The grid writes each row's amount into this list.
        amounts = adapter.amounts;
        RecyclerView grid = findViewById(R.id.bet_list);
        grid.setLayoutManager(new GridLayoutManager(this, 2));
        grid.setAdapter(adapter);
        // The returned launcher is not stored; the callback is built with code 21 and this
        // activity.
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CategoryListenerImpl(21, this));
        // Submit is dispatched with code 14 and this activity.
        findViewById(R.id.submit).setOnClickListener(new ViewClickDispatcher(14, this));
        findViewById(R.id.back).setOnClickListener(v -> finish());
        // System back goes through BettingBackCallback, while the on-screen back button simply
        // calls finish.
        getOnBackPressedDispatcher().addCallback(this, new BettingBackCallback(this));
    }

    /** Lock screen passed: the screen keeps its entries, nothing to reload. */
    public void refresh() {
    }

    @Override
    public void onIndex(int index) {
    }
}
