/*
 * Bet entry screen for the market and game named in the launching intent. Bets are kept as three
 * lists of number, amount and type plus a running total, shown through the bet list, count and
 * total views. The open and close tabs and the add, submit and back buttons each get a listener
 * built with this screen, and a BetConfirmView handles confirmation. Row removal arrives through
 * onIndex, which lets BetRows update the lists and views and keeps the total it returns.
 */
package com.evveza.androidmatkaa;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.RecyclerView;

import com.janta555.R;

import java.util.ArrayList;

import app.clicks.ClickRouter;
import app.clicks.ViewClickDispatcher;
import app.input.ResponseHandler;
import app.ui.BetClickListener;
import app.ui.BetRows;
import app.ui.DialogActionListener2;
import app.ui.IndexCallback;
import app.ui.OddEvenBackCallback;
import app.ui.OddEvenClickListener;
import app.ui.SlidePanel;

/** Odd/even digit bets: all odd or all even digits with one amount. */
public class OddEven extends LockedScreen implements IndexCallback {
    public EditText amountInput;
    public CheckBox oddCheck;
    public CheckBox evenCheck;
    /**
     * These three lists are passed with one index to BetRows.remove, so entry i in numbers,
     * amounts and types must describe the same bet.
     */
    public ArrayList<String> numbers = new ArrayList<>();
    public ArrayList<String> amounts = new ArrayList<>();
    public ArrayList<String> types = new ArrayList<>();
    public int session;
    public RecyclerView betList;
    public TextView countText;
    /**
     * Overwritten with BetRows.remove's return value on each removal.
     */
    public int totalAmount;
    public TextView totalText;
    public TextView openTab;
    public TextView closeTab;
    public BetConfirmView bidSubmitter;
    public String market;
    public String game;
    public SlidePanel panel;
    public ActivityResultLauncher<Intent> lockScreenLauncher;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_odd_even);
        Intent intent = getIntent();
        market = intent.getStringExtra("market");
        game = intent.getStringExtra("game");
        amountInput = findViewById(R.id.amount_input);
        oddCheck = findViewById(R.id.odd_check);
        evenCheck = findViewById(R.id.even_check);
        betList = findViewById(R.id.bet_list);
        countText = findViewById(R.id.bet_count);
        totalText = findViewById(R.id.total);
        openTab = findViewById(R.id.open_tab);
        closeTab = findViewById(R.id.close_tab);
        panel = findViewById(R.id.panel);
        bidSubmitter = new BetConfirmView(this);
        ((TextView) findViewById(R.id.title)).setText(market + " - " + game);
        lockScreenLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResponseHandler(14, this));
        findViewById(R.id.add).setOnClickListener(new ClickRouter(13, this));
        openTab.setOnClickListener(new ViewClickDispatcher(6, this));
        // The close tab and submit share OddEvenClickListener and differ only in the second
        // argument, 0 and 1.
        closeTab.setOnClickListener(new OddEvenClickListener(this, 0));
        findViewById(R.id.submit).setOnClickListener(new OddEvenClickListener(this, 1));
        findViewById(R.id.back).setOnClickListener(new BetClickListener(8, this));
        // System back goes to OddEvenBackCallback while this screen is started, separately from
        // the on-screen back button's BetClickListener.
        getOnBackPressedDispatcher().addCallback(this, new OddEvenBackCallback(this));
    }

    @Override
    protected View.OnClickListener unlockListener(AlertDialog dialog) {
        return new DialogActionListener2(this, 3, dialog);
    }

    /** Lock screen passed: the screen keeps its entries, nothing to reload. */
    public void onResultOk() {
    }

    @Override
    public void onIndex(int index) {
        // Hands the index, the bet list, count and total views and all three lists to BetRows; the
        // int it returns replaces totalAmount.
        totalAmount = BetRows.remove(index, this, betList, countText, totalText, numbers, amounts, types);
    }
}
