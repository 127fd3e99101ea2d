/*
 * Bet entry screen for the market and game from the launching intent. Bets are held as three lists
 * of number, amount and type with a running total, shown through the bet list, count and total
 * views. Add, submit, the open and close tabs and back each get a listener built with this screen,
 * and a BetConfirmView handles confirmation. Row removal comes through onIndex, which delegates to
 * BetRows and stores the total it returns.
 */
package com.evveza.androidmatkaa;

import android.app.AlertDialog;
import android.app.Dialog;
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

import app.clicks.ClickDispatcher;
import app.clicks.ClickDispatcher2;
import app.clicks.ClickRouter;
import app.clicks.ViewClickDispatcher;
import app.input.ResponseHandler;
import app.ui.BetClickListener;
import app.ui.BetRows;
import app.ui.ClickActionListener;
import app.ui.IndexCallback;
import app.ui.RedBracketBackCallback;

/** Half and full bracket jodi bets. */
public class RedBracket extends LockedScreen implements IndexCallback {
    public EditText amountInput;
    public CheckBox halfBracketBox;
    public CheckBox fullBracketBox;
    /**
     * These three lists go to BetRows.remove together with one index, so entry i of numbers,
     * amounts and types must describe the same bet.
     */
    public ArrayList<String> numbers = new ArrayList<>();
    public ArrayList<String> amounts = new ArrayList<>();
    public ArrayList<String> types = new ArrayList<>();
    public RecyclerView betsRecycler;
    public TextView totalBidsText;
    public TextView totalAmountText;
    public int totalAmount;
    public TextView openTab;
    public TextView closeTab;
    public BetConfirmView betDialog;
    public String game;
    public String market;
    public Dialog overlay;
    /**
     * Registered in onCreate because AndroidX requires it before the activity starts; unlike the
     * other bet screen, this field is named activityLauncher.
     */
    public ActivityResultLauncher<Intent> activityLauncher;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_red_bracket);
        Intent intent = getIntent();
        market = intent.getStringExtra("market");
        game = intent.getStringExtra("game");
        amountInput = findViewById(R.id.amount_input);
        halfBracketBox = findViewById(R.id.half_bracket);
        fullBracketBox = findViewById(R.id.full_bracket);
        betsRecycler = findViewById(R.id.bet_list);
        totalBidsText = findViewById(R.id.bet_count);
        totalAmountText = findViewById(R.id.total);
        openTab = findViewById(R.id.open_tab);
        closeTab = findViewById(R.id.close_tab);
        overlay = new Dialog(this);
        betDialog = new BetConfirmView(this);
        ((TextView) findViewById(R.id.title)).setText(market + " - " + game);
        activityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResponseHandler(15, this));
        findViewById(R.id.add).setOnClickListener(new ClickDispatcher2(11, this));
        findViewById(R.id.submit).setOnClickListener(new ClickRouter(14, this));
        // The two tabs use different listener classes, ClickDispatcher and ViewClickDispatcher, so
        // tab behaviour sits in two places.
        openTab.setOnClickListener(new ClickDispatcher(9, this));
        closeTab.setOnClickListener(new ViewClickDispatcher(8, this));
        findViewById(R.id.back).setOnClickListener(new BetClickListener(9, this));
        // System back goes to RedBracketBackCallback while this screen is started, separately from
        // the on-screen back button's BetClickListener.
        getOnBackPressedDispatcher().addCallback(this, new RedBracketBackCallback(this));
    }

    @Override
    protected View.OnClickListener unlockListener(AlertDialog dialog) {
        return new ClickActionListener(this, 1, dialog);
    }

    /** Lock screen passed: the screen keeps its entries, nothing to reload. */
    public void onResultOk() {
    }

    @Override
    public void onIndex(int index) {
        // Passes the index, all three lists and the count and total views to BetRows; the returned
        // int replaces totalAmount.
        totalAmount = BetRows.remove(index, this, betsRecycler, totalBidsText, totalAmountText, numbers, amounts, types);
    }
}
