/*
 * Bulk entry for single and double panna bets. The intent supplies market, game type, the allowed
 * panna list and the open_av flag. onDigitPressed adds every allowed panna whose digit sum ends in
 * the pressed digit, each with the typed amount and the current session's type. It then calls
 * BetRows.show, which redraws the list and returns the new total. Keys 2 and 7 call onDigitPressed
 * directly; the other keys, the tabs and back go to listener classes that receive this activity.
 * Submit hands the three lists, the total and the game type to BetConfirmView. onIndex removes a
 * single row.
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
import androidx.fragment.app.ViewHelpers;
import androidx.recyclerview.widget.RecyclerView;

import com.janta555.R;

import java.util.ArrayList;

import app.input.ResponseHandler;
import app.ui.AppConstants;
import app.ui.BetConfirmHelper;
import app.ui.BetRows;
import app.ui.BulkDigitClickListener;
import app.ui.DialogActionListener4;
import app.ui.IndexCallback;
import app.ui.PannaTabListener;
import app.ui.PannaToggleListener;
import app.ui.SinglePannaBackCallback;
import app.ui.SinglePannaClickListener;

/** Single/double panna bulk entry. */
public class single_panna_bulk extends LockedScreen implements IndexCallback {
    public EditText numberInput;
    public EditText amountInput;
    /**
     * Allowed pannas from the intent. onDigitPressed iterates this list without a null check, so
     * the "list" extra must be present before a digit key is pressed.
     */
    public ArrayList<String> validNumbers;
    /**
     * Parallel with amounts and types: the same index in each is one bet row.
     */
    public ArrayList<String> numbers = new ArrayList<>();
    public ArrayList<String> amounts = new ArrayList<>();
    public ArrayList<String> types = new ArrayList<>();
    public String gameType;
    /**
     * onDigitPressed records 0 as "OPEN" and any other value as "CLOSE".
     */
    public int session;
    public RecyclerView recyclerView;
    public TextView countView;
    /**
     * The sum last returned by BetRows.show or BetRows.remove.
     */
    public int total;
    public TextView totalView;
    public TextView openButton;
    public TextView closeButton;
    public String openAvailable;
    public DrawerLayout overlayPanel;
    public ActivityResultLauncher<Intent> lockScreenLauncher;
    public String market;
    /**
     * Used only by the submit button's lambda.
     */
    private BetConfirmView confirm;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_single_panna_bulk);
        Intent intent = getIntent();
        market = intent.getStringExtra("market");
        gameType = intent.getStringExtra("game");
        openAvailable = intent.getStringExtra("open_av");
        validNumbers = (ArrayList<String>) intent.getSerializableExtra("list");
        numberInput = findViewById(R.id.number_input);
        amountInput = findViewById(R.id.amount_input);
        recyclerView = findViewById(R.id.bet_list);
        countView = findViewById(R.id.bet_count);
        totalView = findViewById(R.id.total);
        openButton = findViewById(R.id.open_tab);
        closeButton = findViewById(R.id.close_tab);
        overlayPanel = findViewById(R.id.overlay);
        confirm = new BetConfirmView(this);
        ((TextView) findViewById(R.id.title)).setText(market + " - " + gameType);
        // app.input.ResponseHandler kind 0 receives the lock screen's result.
        lockScreenLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResponseHandler(0, this));
        findViewById(R.id.add).setOnClickListener(new SinglePannaClickListener(this, 0));
        findViewById(R.id.key_1).setOnClickListener(new SinglePannaClickListener(this, 1));
        findViewById(R.id.key_6).setOnClickListener(new SinglePannaClickListener(this, 2));
        findViewById(R.id.key_0).setOnClickListener(new PannaTabListener(this, 1));
        findViewById(R.id.key_4).setOnClickListener(new PannaTabListener(this, 2));
        findViewById(R.id.key_9).setOnClickListener(new PannaTabListener(this, 3));
        findViewById(R.id.key_5).setOnClickListener(new PannaToggleListener(this, 2));
        findViewById(R.id.key_3).setOnClickListener(new BulkDigitClickListener(this, 0));
        findViewById(R.id.key_8).setOnClickListener(new BulkDigitClickListener(this, 1));
        // Keys 2 and 7 are the only keys that call onDigitPressed directly here.
        findViewById(R.id.key_2).setOnClickListener(v -> onDigitPressed("2"));
        findViewById(R.id.key_7).setOnClickListener(v -> onDigitPressed("7"));
        openButton.setOnClickListener(new PannaTabListener(this, 0));
        closeButton.setOnClickListener(new PannaToggleListener(this, 0));
        findViewById(R.id.back).setOnClickListener(new PannaToggleListener(this, 1));
        // The lambda reads the fields when the button is pressed, so it submits the current rows
        // and total.
        findViewById(R.id.submit).setOnClickListener(v -> confirm.submit(market, numbers, amounts, types, total, gameType));
        getOnBackPressedDispatcher().addCallback(this, new SinglePannaBackCallback(this));
        // Runs after every listener is attached, so the click reaches PannaToggleListener kind 0.
        // A missing extra counts as "not 1" and selects CLOSE.
        if (!"1".equals(openAvailable)) {
            closeButton.performClick();
        }
    }

    @Override
    protected View.OnClickListener unlockListener(AlertDialog dialog) {
        return new DialogActionListener4(this, 15, dialog);
    }

    /** Lock screen passed: the screen keeps its entries, nothing to reload. */
    public void onResultOk() {
    }

    @Override
    public void onIndex(int index) {
        // Stores the total returned after the row at this index is removed from all three lists.
        total = BetRows.remove(index, this, recyclerView, countView, totalView, numbers, amounts, types);
    }

    /** Adds every valid panna whose digit sum ends in digit, with the typed amount. */
    public void onDigitPressed(String digit) {
        String amount = amountInput.getText().toString();
        // The empty check comes first, so parseInt never sees an empty string. The minimum is read
        // from the min_single_bet_amount preference, with AppConstants.defaultMinBet passed
        // alongside. Example: with a minimum of 10, an amount of "5" opens the bet-amount dialog
        // and nothing is added.
        if (amount.isEmpty() || Integer.parseInt(amount) < ViewHelpers.readIntPref(new StringBuilder(), AppConstants.defaultMinBet, "", getSharedPreferences("cuevasoft", 0), "min_single_bet_amount")) {
            BetConfirmHelper.showBetAmountDialog(this);
            return;
        }
        // There is no duplicate check, so pressing the same key twice adds each matching panna
        // again.
        for (String panna : validNumbers) {
            int sum = 0;
            for (char c : panna.toCharArray()) {
                // Assumes every character is a digit. Example: "128" gives 1+2+8 = 11, and 11 % 10
                // = 1, so it matches digit "1".
                sum += c - '0';
            }
            // A string comparison, so a match needs a single-character digit from "0" to "9".
            if (String.valueOf(sum % 10).equals(digit)) {
                numbers.add(panna);
                amounts.add(amount);
                // Every panna added by one press gets the same session type.
                types.add(session == 0 ? "OPEN" : "CLOSE");
            }
        }
        // New rows are appended after the existing ones, and the returned sum replaces total.
        total = BetRows.show(this, recyclerView, countView, totalView, numbers, amounts, types);
    }
}
