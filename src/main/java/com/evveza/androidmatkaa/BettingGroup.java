/*
 * Keypad betting screen: each digit key adds a bet on its digit with the typed amount. Bets are
 * kept as three comma-joined strings (numbers, amounts, types) that grow in step, plus a running
 * int total shown on screen. The submit button shows a confirmation dialog and hands the actual
 * sending to DialogActionListener.
 */
package com.evveza.androidmatkaa;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.contract.ActivityResultContracts;

import com.janta555.R;

import app.media.CategoryListenerImpl;
import app.ui.AppConstants;
import app.ui.BaseActivity;
import app.ui.BetConfirmHelper;
import app.ui.BettingClickListener;
import app.ui.BettingGroupActionListener;
import app.ui.BettingGroupClickListener;
import app.ui.BettingNumberClickListener;
import app.ui.DialogActionListener;
import app.ui.ProgressDialogHelper;

/** Digit keypad betting: each key adds a bet on its digit with the typed amount. */
public class BettingGroup extends BaseActivity {
    /**
     * numbers, amounts and types always hold the same count of comma-separated entries, one per
     * added bet. For example, "3,7", "10,20", "OPEN,OPEN".
     */
    public String numbers = "";
    public String amounts = "";
    public String market;
    /**
     * Running sum of the added amounts. It is never reduced here.
     */
    public int total;
    public String game;
    public String types = "";
    public String timing = "";
    public SharedPreferences preferences;
    public String betUrl;
    public ProgressDialogHelper progressDialog;
    private EditText amountInput;
    private TextView numbersView;
    private TextView totalView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_betting_group);
        market = getIntent().getStringExtra("market");
        // Defaults to "single" when the caller passes no game.
        game = getIntent().getStringExtra("game") == null ? "single" : getIntent().getStringExtra("game");
        if (getIntent().getStringExtra("timing") != null) {
            timing = getIntent().getStringExtra("timing");
        }
        preferences = getSharedPreferences("cuevasoft", Context.MODE_PRIVATE);
        betUrl = AppConstants.apiUrl + "betting";
        progressDialog = new ProgressDialogHelper(this);
        amountInput = findViewById(R.id.amount_input);
        numbersView = findViewById(R.id.bet_count);
        totalView = findViewById(R.id.total);
        ((TextView) findViewById(R.id.title)).setText(market + " - " + game);
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CategoryListenerImpl(10, this));
        // Key ids are wired to four listener classes by index, and the order differs from the key
        // numbers (key_0 and key_5 share one class). Check the listener before moving a key.
        findViewById(R.id.key_0).setOnClickListener(new BettingClickListener(this, 0));
        findViewById(R.id.key_5).setOnClickListener(new BettingClickListener(this, 1));
        findViewById(R.id.key_1).setOnClickListener(new BettingNumberClickListener(this, 0));
        findViewById(R.id.key_6).setOnClickListener(new BettingNumberClickListener(this, 1));
        findViewById(R.id.key_2).setOnClickListener(new BettingGroupClickListener(this, 0));
        findViewById(R.id.key_7).setOnClickListener(new BettingGroupClickListener(this, 1));
        findViewById(R.id.key_3).setOnClickListener(new BettingGroupClickListener(this, 2));
        findViewById(R.id.key_8).setOnClickListener(new BettingGroupClickListener(this, 3));
        findViewById(R.id.key_4).setOnClickListener(new BettingGroupActionListener(this, 0));
        findViewById(R.id.key_9).setOnClickListener(new BettingGroupActionListener(this, 1));
        findViewById(R.id.submit).setOnClickListener(new SubmitClickListener());
        findViewById(R.id.back).setOnClickListener(v -> finish());
    }

    /** Adds a bet on digit with the typed amount to the comma lists. */
    public void selectDigit(String digit) {
        String amount = amountInput.getText().toString();
        // Without an amount it shows the amount dialog and adds nothing.
        if (amount.isEmpty()) {
            BetConfirmHelper.showBetAmountDialog(this);
            return;
        }
        // The first entry gets no leading comma. Adding digit 3 with amount 10 to empty lists
        // gives "3", "10", "OPEN" and total 10. Adding 7 with 20 then gives "3,7", "10,20",
        // "OPEN,OPEN" and total 30.
        String separator = numbers.isEmpty() ? "" : ",";
        // Repeated digits are kept as separate bets.
        numbers = numbers + separator + digit;
        amounts = amounts + separator + amount;
        // Every keypad bet is recorded as OPEN.
        types = types + separator + "OPEN";
        // The amount must parse as an int.
        total += Integer.parseInt(amount);
        numbersView.setText(numbers);
        totalView.setText(String.valueOf(total));
    }

    /** Lock screen passed: the screen keeps its entries, nothing to reload. */
    public void refresh() {
    }

    /** Submit button: asks for confirmation before the bets are sent. */
    public class SubmitClickListener implements View.OnClickListener {
        public final BettingGroup group = BettingGroup.this;

        @Override
        public void onClick(View view) {
            // With no bets added, the tap does nothing.
            if (numbers.isEmpty()) {
                return;
            }
            View content = LayoutInflater.from(group).inflate(R.layout.bet_confirm, null);
            ((TextView) content.findViewById(R.id.title)).setText(market);
            ((TextView) content.findViewById(R.id.total_bid)).setText(numbers);
            ((TextView) content.findViewById(R.id.total_amount)).setText(String.valueOf(total));
            AlertDialog dialog = new AlertDialog.Builder(group).setView(content).create();
            content.findViewById(R.id.cancel).setOnClickListener(v -> dialog.dismiss());
            // DialogActionListener receives this listener and the dialog, so it can reach the
            // outer screen through group.
            content.findViewById(R.id.submit).setOnClickListener(new DialogActionListener(this, dialog, 0));
            dialog.show();
        }
    }
}
