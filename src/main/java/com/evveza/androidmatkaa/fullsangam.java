/*
 * Screen for entering full sangam bets, where two inputs and an amount form one bet, and
 * submitting them. onCreate reads market, game and the valid-number list from the intent, binds
 * the views, and wires the add and submit buttons to listener classes by kind number. Bets sit in
 * three parallel lists that onIndex trims through BetRows.remove, which returns the new total. The
 * header back button calls finish(), while system back goes through FullSangamBackCallback.
 */
package com.evveza.androidmatkaa;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.RecyclerView;

import com.janta555.R;

import java.util.ArrayList;

import app.clicks.ClickDispatcher2;
import app.clicks.ViewClickDispatcher;
import app.media.CategoryListenerImpl;
import app.ui.BetRows;
import app.ui.ClickActionListener;
import app.ui.FullSangamBackCallback;
import app.ui.IndexCallback;
import app.ui.SlidePanel;

/** Full sangam bets. */
public class fullsangam extends LockedScreen implements IndexCallback {
    public EditText firstInput;
    public EditText secondInput;
    public EditText amountInput;
    /**
     * Filled from the intent's "list" extra with an unchecked cast, and null when that extra is
     * absent.
     */
    public ArrayList<String> validNumbers;
    /**
     * betNumbers, betAmounts and betTypes are parallel: one index across the three describes one
     * bet row.
     */
    public ArrayList<String> betNumbers = new ArrayList<>();
    public ArrayList<String> betAmounts = new ArrayList<>();
    public ArrayList<String> betTypes = new ArrayList<>();
    public RecyclerView betList;
    public TextView countView;
    public int totalAmount;
    public TextView totalView;
    public BetConfirmView betHelper;
    public String marketName;
    public String gameName;
    public SlidePanel panel;
    public ActivityResultLauncher<Intent> activityLauncher;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_fullsangam);
        Intent intent = getIntent();
        marketName = intent.getStringExtra("market");
        gameName = intent.getStringExtra("game");
        firstInput = findViewById(R.id.first_input);
        secondInput = findViewById(R.id.second_input);
        amountInput = findViewById(R.id.amount_input);
        betList = findViewById(R.id.bet_list);
        countView = findViewById(R.id.bet_count);
        totalView = findViewById(R.id.total);
        panel = findViewById(R.id.panel);
        betHelper = new BetConfirmView(this);
        ((TextView) findViewById(R.id.title)).setText(marketName + " - " + gameName);
        // The on-screen back button finishes directly, without the check the back-press callback
        // registered below may run.
        findViewById(R.id.back).setOnClickListener(v -> finish());
        validNumbers = (ArrayList<String>) intent.getSerializableExtra("list");
        // Registered in onCreate, before the activity starts. The lock screen result is handled by
        // CategoryListenerImpl kind 26.
        activityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CategoryListenerImpl(26, this));
        findViewById(R.id.add).setOnClickListener(new ViewClickDispatcher(16, this));
        findViewById(R.id.submit).setOnClickListener(new ClickDispatcher2(21, this));
        getOnBackPressedDispatcher().addCallback(this, new FullSangamBackCallback(this));
    }

    @Override
    protected View.OnClickListener unlockListener(AlertDialog dialog) {
        // The kind number 5 selects this screen's unlock action inside ClickActionListener.
        return new ClickActionListener(this, 5, dialog);
    }

    /** Lock screen passed: the screen keeps its entries, nothing to reload. */
    public void refresh() {
    }

    @Override
    public void onIndex(int index) {
        // Removes row index from all three lists and the views, and keeps the returned total.
        totalAmount = BetRows.remove(index, this, betList, countView, totalView, betNumbers, betAmounts, betTypes);
    }
}
