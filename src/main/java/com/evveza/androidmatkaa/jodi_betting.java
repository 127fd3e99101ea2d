/*
 * Lets the user type an amount for each number in a two-column grid and keeps a running total. The
 * numbers come from the "list" extra and go to a BetAdapter, with this activity as its
 * IndexCallback. amounts is the adapter's own list, so onIndex sums exactly what the grid has
 * written. The submit click goes to a ClickDispatcher2 of kind 23, which holds the activity and
 * can reach the public fields, including sessionSpinner and the selected lists.
 */
package com.evveza.androidmatkaa;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.janta555.R;

import java.util.ArrayList;

import app.clicks.ClickDispatcher2;
import app.ui.BaseActivity;
import app.ui.BetAdapter;
import app.ui.IndexCallback;

/** Per-number jodi amount grid; submit checks the limits and wallet and opens the confirm dialog. */
public class jodi_betting extends BaseActivity implements IndexCallback {
    /**
     * Sum of every entry in amounts as of the last onIndex call, and zero before the first one.
     */
    public int totalAmount;
    public ArrayList<String> amounts = new ArrayList<>();
    public ArrayList<String> numbers = new ArrayList<>();
    /**
     * Nothing here fills selectedNumbers, selectedAmounts or selectedSessions; they start empty
     * and are public for the submit handler.
     */
    public ArrayList<String> selectedNumbers = new ArrayList<>();
    public ArrayList<String> selectedAmounts = new ArrayList<>();
    public ArrayList<String> selectedSessions = new ArrayList<>();
    public String gameType;
    public Spinner sessionSpinner;
    public String marketName;
    public String timing;
    private TextView totalView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_jodi_betting);
        Intent intent = getIntent();
        marketName = intent.getStringExtra("market");
        // A missing "game" extra falls back to "jodi" and a missing "timing" extra to an empty
        // string, so neither field is null.
        gameType = intent.getStringExtra("game") == null ? "jodi" : intent.getStringExtra("game");
        timing = intent.getStringExtra("timing") == null ? "" : intent.getStringExtra("timing");
        // Without a "list" extra, numbers stays empty and the grid shows no rows. The cast is
        // unchecked, so a list of another element type fails only when it is read.
        if (intent.getSerializableExtra("list") != null) {
            numbers = (ArrayList<String>) intent.getSerializableExtra("list");
        }
        ((TextView) findViewById(R.id.title)).setText(marketName + " - " + gameType);
        totalView = findViewById(R.id.total);
        sessionSpinner = findViewById(R.id.session_spinner);
        // Spinner position 0 is OPEN and position 1 is CLOSE.
        sessionSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, new String[]{"OPEN", "CLOSE"}));
        BetAdapter adapter = new BetAdapter(numbers, this);
        // The grid writes each row's amount into this list.
        amounts = adapter.amounts;
        RecyclerView grid = findViewById(R.id.bet_list);
        grid.setLayoutManager(new GridLayoutManager(this, 2));
        grid.setAdapter(adapter);
        findViewById(R.id.submit).setOnClickListener(new ClickDispatcher2(23, this));
        findViewById(R.id.back).setOnClickListener(v -> finish());
    }

    /** An amount changed: recount the total. */
    @Override
    public void onIndex(int index) {
        // The total is rebuilt from scratch on every change, so the index argument is not needed
        // and the total cannot drift. parseInt throws on an empty or non-numeric entry, so every
        // entry must be a digit string. Example: ["10","0","25"] gives 35.
        totalAmount = 0;
        for (String amount : amounts) {
            totalAmount += Integer.parseInt(amount);
        }
        totalView.setText(String.valueOf(totalAmount));
    }
}
