/*
 * Collects SP/DP/TP bets. The intent supplies the market, game, open flag and the list of accepted
 * numbers. add() checks a typed number against that list and the amount against the minimum bet,
 * then appends the bet to three parallel lists, which BetRows redraws. onIndex removes one row
 * from all three lists. Submit, back and system back go to objects that receive this activity.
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
import androidx.fragment.app.ViewHelpers;
import androidx.recyclerview.widget.RecyclerView;

import com.janta555.R;

import java.util.ArrayList;

import app.callbacks.CallbackDispatcher;
import app.clicks.ClickRouter;
import app.ui.AppConstants;
import app.ui.BackPressCallback2;
import app.ui.BetConfirmHelper;
import app.ui.BetRows;
import app.ui.DialogActionListener4;
import app.ui.FinishClickListener2;
import app.ui.IndexCallback;
import app.ui.SlidePanel;

/** SP/DP/TP bet entry; its bets go to the confirm dialog. */
public class SpDpTp extends LockedScreen implements IndexCallback {
    /**
     * numbers, amounts and types are index-aligned: position i in each list describes the same
     * bet.
     */
    public ArrayList<String> numbers = new ArrayList<>();
    public ArrayList<String> amounts = new ArrayList<>();
    public ArrayList<String> types = new ArrayList<>();
    public String game;
    public String market;
    public String gameType;
    /**
     * Only "1" counts as the open session being available; null or any other value produces CLOSE
     * bets.
     */
    public String openAv;
    public EditText numberInput;
    public EditText amountInput;
    /**
     * The accepted numbers come from the "list" extra, and add() accepts only exact string
     * matches.
     */
    public ArrayList<String> validNumbers;
    public RecyclerView betList;
    public BetConfirmView betDialog;
    public SlidePanel drawer;
    public ActivityResultLauncher<Intent> lockScreenLauncher;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_sp_dp_tp);
        Intent intent = getIntent();
        market = intent.getStringExtra("market");
        game = intent.getStringExtra("game");
        gameType = "";
        openAv = intent.getStringExtra("open_av");
        validNumbers = (ArrayList<String>) intent.getSerializableExtra("list");
        numberInput = findViewById(R.id.number_input);
        amountInput = findViewById(R.id.amount_input);
        betList = findViewById(R.id.bet_list);
        drawer = findViewById(R.id.panel);
        // Created up front with this activity; submission is handled by the ClickRouter on the
        // submit button.
        betDialog = new BetConfirmView(this);
        ((TextView) findViewById(R.id.title)).setText(market + " - " + game);
        // Lock-screen results are routed to CallbackDispatcher with code 8.
        lockScreenLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CallbackDispatcher(8, this));
        findViewById(R.id.add).setOnClickListener(v -> add());
        findViewById(R.id.submit).setOnClickListener(new ClickRouter(16, this));
        findViewById(R.id.back).setOnClickListener(new FinishClickListener2(this));
        // The back callback is tied to this activity's lifecycle, so it is removed when the
        // activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback2(this));
    }

    @Override
    protected View.OnClickListener unlockListener(AlertDialog dialog) {
        return new DialogActionListener4(this, 5, dialog);
    }

    /** Lock screen passed: the screen keeps its entries, nothing to reload. */
    public void onResultOk() {
    }

    /** Adds a number from the list with an amount of at least the minimum, OPEN while the open session is on. */
    private void add() {
        // The number is not trimmed, so " 123" fails the match even if "123" is in the list.
        String number = numberInput.getText().toString();
        if (!validNumbers.contains(number)) {
            numberInput.setError("Enter valid number");
        } else if (amountInput.getText().toString().isEmpty() || Integer.parseInt(amountInput.getText().toString())
                < ViewHelpers.readIntPref(new StringBuilder(), AppConstants.defaultMinBet, "", getSharedPreferences("cuevasoft", 0), "min_single_bet_amount")) {
            // Reached when the amount is empty or below the minimum read under
            // "min_single_bet_amount" (default AppConstants.defaultMinBet); for example, with a
            // minimum of 10, an amount of 5 lands here while 10 passes. Because the empty check
            // comes first, parseInt never sees an empty string.
            BetConfirmHelper.showBetAmountDialog(this);
        } else {
            // All three lists are appended together, which keeps their indexes aligned.
            numbers.add(number);
            amounts.add(amountInput.getText().toString());
            // Each bet records the session as it was when the bet was added.
            types.add("1".equals(openAv) ? "OPEN" : "CLOSE");
            // This screen has no count or total views, so null is passed for both.
            BetRows.show(this, betList, null, null, numbers, amounts, types);
            // Clearing both fields and refocusing the number field readies the form for the next
            // bet.
            numberInput.setText("");
            amountInput.setText("");
            numberInput.requestFocus();
        }
    }

    @Override
    public void onIndex(int index) {
        // Removes index from all three lists together, keeping them aligned.
        BetRows.remove(index, this, betList, null, null, numbers, amounts, types);
    }
}
