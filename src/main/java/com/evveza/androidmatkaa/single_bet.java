/*
 * Bet entry for a single-number game, with an OPEN and a CLOSE tab. The intent supplies market,
 * game, the list of allowed numbers and the open_av flag. Entered bets live in three parallel
 * lists: number, amount and type. onIndex removes one row through BetRows.remove and stores the
 * total it returns. Adding, submitting, tab switching and back presses are handled by dispatcher
 * classes that receive this activity. When open_av is not "1", onCreate clicks the CLOSE tab
 * itself, so the screen opens on CLOSE.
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

import app.callbacks.CallbackDispatcher;
import app.clicks.ClickDispatcher;
import app.clicks.ViewClickDispatcher;
import app.ui.BetClickListener;
import app.ui.BetRows;
import app.ui.DialogActionListener2;
import app.ui.IndexCallback;
import app.ui.SingleBetBackCallback;
import app.ui.SingleBetTabClickListener;

/** Single number bet entry with OPEN/CLOSE sessions. */
public class single_bet extends LockedScreen implements IndexCallback {
    public EditText numberInput;
    public EditText amountInput;
    public ArrayList<String> validNumbers;
    /**
     * Parallel with betAmounts and betTypes: the same index in each describes one bet, and
     * BetRows.remove receives all three with that index.
     */
    public ArrayList<String> betNumbers = new ArrayList<>();
    public ArrayList<String> betAmounts = new ArrayList<>();
    public ArrayList<String> betTypes = new ArrayList<>();
    public RecyclerView recyclerView;
    public TextView betCount;
    /**
     * Kept in step with the rows through the value BetRows.remove returns.
     */
    public int totalAmount;
    public TextView totalView;
    public String game;
    public int session;
    public TextView openButton;
    public TextView closeButton;
    /**
     * Only the exact string "1" keeps the OPEN tab available at start.
     */
    public String openAv;
    public DrawerLayout overlay;
    public BetConfirmView betSubmitter;
    public String market;
    public String gameTitle;
    public ActivityResultLauncher<Intent> lockScreenLauncher;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_single_bet);
        Intent intent = getIntent();
        market = intent.getStringExtra("market");
        game = intent.getStringExtra("game");
        // Starts as the game name taken from the intent.
        gameTitle = game;
        // Unchecked cast. getSerializableExtra returns null when the "list" extra is absent.
        validNumbers = (ArrayList<String>) intent.getSerializableExtra("list");
        openAv = intent.getStringExtra("open_av");
        numberInput = findViewById(R.id.number_input);
        amountInput = findViewById(R.id.amount_input);
        recyclerView = findViewById(R.id.bet_list);
        betCount = findViewById(R.id.bet_count);
        totalView = findViewById(R.id.total);
        openButton = findViewById(R.id.open_tab);
        closeButton = findViewById(R.id.close_tab);
        overlay = findViewById(R.id.overlay);
        betSubmitter = new BetConfirmView(this);
        ((TextView) findViewById(R.id.title)).setText(market + " - " + game);
        // CallbackDispatcher kind 0 receives the lock screen's result.
        lockScreenLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CallbackDispatcher(0, this));
        findViewById(R.id.add).setOnClickListener(new ClickDispatcher(23, this));
        findViewById(R.id.submit).setOnClickListener(new ViewClickDispatcher(20, this));
        openButton.setOnClickListener(new SingleBetTabClickListener(this, 0));
        closeButton.setOnClickListener(new BetClickListener(27, this));
        findViewById(R.id.back).setOnClickListener(new SingleBetTabClickListener(this, 1));
        getOnBackPressedDispatcher().addCallback(this, new SingleBetBackCallback(this));
        // Runs after all listeners are set, so performClick reaches BetClickListener kind 27. The
        // constant-first equals also treats a missing extra as "not 1", which selects CLOSE.
        if (!"1".equals(openAv)) {
            closeButton.performClick();
        }
    }

    @Override
    protected View.OnClickListener unlockListener(AlertDialog dialog) {
        return new DialogActionListener2(this, 13, dialog);
    }

    /** Lock screen passed: the screen keeps its entries, nothing to reload. */
    public void onResultOk() {
    }

    @Override
    public void onIndex(int index) {
        // The index is a row position in the three lists. The stored total is replaced by the sum
        // BetRows.remove returns after the removal.
        totalAmount = BetRows.remove(index, this, recyclerView, betCount, totalView, betNumbers, betAmounts, betTypes);
    }
}
