/*
 * Screen for entering jodi bets built around a chosen digit, then submitting them. onCreate reads
 * market, game, open flag and number list from the launching intent, binds the input, tab, list
 * and total views, and hands each button to a shared listener class selected by a kind number.
 * Entered bets live in three parallel lists (numbers, amounts, types), where one index describes
 * one row. Removing a row runs through onIndex and BetRows.remove, which keeps the lists and the
 * count and total views in step and returns the new total.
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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.janta555.R;

import java.util.ArrayList;

import app.clicks.ClickDispatcher;
import app.clicks.ClickDispatcher2;
import app.clicks.ClickRouter;
import app.ui.BetClickListener;
import app.ui.BetRows;
import app.ui.DialogActionListener;
import app.ui.DigitJodiBackCallback;
import app.ui.DigitJodiCloseListener;
import app.ui.IndexCallback;

/** Jodis that start or end with a digit. */
public class digit_based_jodi extends LockedScreen implements IndexCallback {
    public EditText leftDigitInput;
    public EditText rightDigitInput;
    public EditText amountInput;
    public ArrayList<String> jodiList = new ArrayList<>();
    public String game;
    public int mode;
    public TextView firstModeButton;
    public TextView secondModeButton;
    /**
     * numbers, amounts and types must stay the same length: a row's number, amount and type share
     * one index in all three.
     */
    public ArrayList<String> numbers = new ArrayList<>();
    public ArrayList<String> amounts = new ArrayList<>();
    public ArrayList<String> types = new ArrayList<>();
    public RecyclerView recyclerView;
    public TextView countView;
    /**
     * Set from the value BetRows.remove returns, so it matches the rows still in the lists.
     */
    public int totalAmount;
    public TextView totalView;
    public int session;
    public TextView openButton;
    public TextView closeButton;
    public String openAvailable;
    public BetConfirmView betConfirm;
    public String market;
    public DrawerLayout overlayPanel;
    public ActivityResultLauncher<Intent> lockScreenLauncher;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_digit_based_jodi);
        Intent intent = getIntent();
        market = intent.getStringExtra("market");
        game = intent.getStringExtra("game");
        openAvailable = intent.getStringExtra("open_av");
        // Replaces the empty list created at the field. The cast is unchecked, and the field
        // becomes null when the intent has no "list" extra.
        jodiList = (ArrayList<String>) intent.getSerializableExtra("list");
        leftDigitInput = findViewById(R.id.left_digit);
        rightDigitInput = findViewById(R.id.right_digit);
        amountInput = findViewById(R.id.amount_input);
        firstModeButton = findViewById(R.id.first_mode);
        secondModeButton = findViewById(R.id.second_mode);
        recyclerView = findViewById(R.id.bet_list);
        countView = findViewById(R.id.bet_count);
        totalView = findViewById(R.id.total);
        openButton = findViewById(R.id.open_tab);
        closeButton = findViewById(R.id.close_tab);
        overlayPanel = findViewById(R.id.overlay);
        betConfirm = new BetConfirmView(this);
        ((TextView) findViewById(R.id.title)).setText(market + " - " + game);
        // The launcher must be registered in onCreate, before the activity starts. Its result is
        // ignored here.
        lockScreenLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> { });
        // Each listener gets this activity and a kind number, and the kind picks the action inside
        // the listener class, so the same number must not be reused for a different button.
        findViewById(R.id.add).setOnClickListener(new BetClickListener(17, this));
        findViewById(R.id.submit).setOnClickListener(new ClickDispatcher(17, this));
        openButton.setOnClickListener(new ClickDispatcher2(19, this));
        secondModeButton.setOnClickListener(new ClickRouter(23, this));
        findViewById(R.id.back).setOnClickListener(new DigitJodiCloseListener(this));
        // Binding the callback to this activity removes it when the activity is destroyed. System
        // back then goes through DigitJodiBackCallback, not straight to finish().
        getOnBackPressedDispatcher().addCallback(this, new DigitJodiBackCallback(this));
    }

    @Override
    protected View.OnClickListener unlockListener(AlertDialog dialog) {
        return new DialogActionListener(this, dialog, 6);
    }

    @Override
    public void onIndex(int index) {
        // Row removal: BetRows.remove drops the entry at index from all three lists, refreshes the
        // list, count and total views, and returns the new total stored here.
        totalAmount = BetRows.remove(index, this, recyclerView, countView, totalView, numbers, amounts, types);
    }
}
