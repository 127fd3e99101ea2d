/*
 * Screen for entering half sangam bets, where two inputs and an amount form one bet, and
 * submitting them. onCreate reads the market and the pana list from the intent, shows the game
 * extra in the title without keeping it, and wires add, submit and back. Entered bets sit in three
 * parallel lists that onIndex trims through BetRows.remove, which returns the new total.
 * validateAndAddBet reuses the add button's listener, so code that adds bets without a tap runs
 * the same checks.
 */
package com.evveza.androidmatkaa;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.RecyclerView;

import com.janta555.R;

import java.util.ArrayList;
import java.util.List;

import app.callbacks.CallbackDispatcher2;
import app.clicks.ClickDispatcher;
import app.ui.BetClickListener;
import app.ui.BetRows;
import app.ui.DialogActionListener;
import app.ui.HalfsangamBackCallback;
import app.ui.IndexCallback;

/** Half sangam bets. */
public class halfsangam extends LockedScreen implements IndexCallback {
    public EditText firstInput;
    public EditText secondInput;
    public EditText amountInput;
    /**
     * Filled from the intent's "list" extra with an unchecked cast, and null when the extra is
     * absent.
     */
    public List<String> panaList;
    /**
     * numbers, amounts and types are parallel: one index describes one bet row.
     */
    public ArrayList<String> numbers = new ArrayList<>();
    public ArrayList<String> amounts = new ArrayList<>();
    public ArrayList<String> types = new ArrayList<>();
    public RecyclerView recyclerView;
    public TextView countView;
    public int totalAmount;
    public TextView totalView;
    public BetConfirmView betConfirm;
    public String market;
    public PopupWindow overlay;
    public ActivityResultLauncher<Intent> lockScreenLauncher;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_halfsangam);
        Intent intent = getIntent();
        market = intent.getStringExtra("market");
        panaList = (ArrayList<String>) intent.getSerializableExtra("list");
        firstInput = findViewById(R.id.first_input);
        secondInput = findViewById(R.id.second_input);
        amountInput = findViewById(R.id.amount_input);
        recyclerView = findViewById(R.id.bet_list);
        countView = findViewById(R.id.bet_count);
        totalView = findViewById(R.id.total);
        overlay = new PopupWindow(this);
        betConfirm = new BetConfirmView(this);
        ((TextView) findViewById(R.id.title)).setText(market + " - " + intent.getStringExtra("game"));
        // Registered in onCreate, before the activity starts. The lock screen result goes to
        // CallbackDispatcher2 kind 26.
        lockScreenLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CallbackDispatcher2(26, this));
        findViewById(R.id.add).setOnClickListener(new BetClickListener(21, this));
        findViewById(R.id.submit).setOnClickListener(new ClickDispatcher(19, this));
        // The header back button finishes directly, while system back goes through
        // HalfsangamBackCallback.
        findViewById(R.id.back).setOnClickListener(v -> finish());
        getOnBackPressedDispatcher().addCallback(this, new HalfsangamBackCallback(this));
    }

    @Override
    protected View.OnClickListener unlockListener(AlertDialog dialog) {
        return new DialogActionListener(this, dialog, 9);
    }

    /** Lock screen passed: the screen keeps its entries, nothing to reload. */
    public void reload() {
    }

    /** Adds the typed pair as one bet (the checks live in BetClickListener kind 21). */
    public void validateAndAddBet() {
        // Calls the add button's listener with a null view, so it runs exactly what a tap on add
        // runs.
        new BetClickListener(21, this).onClick(null);
    }

    @Override
    public void onIndex(int index) {
        // Removes row index from all three lists and the views, and stores the returned total.
        totalAmount = BetRows.remove(index, this, recyclerView, countView, totalView, numbers, amounts, types);
    }
}
