/*
 * Builds choice-pana bets from three typed digits and SP/DP/TP checkboxes for one market and game.
 * onCreate first precomputes every patti into the spPanas, dpPanas and tpPanas lists, then binds
 * the inputs, list, count and total views and the open/close tabs. The add, submit, tab and back
 * buttons each delegate to their own listener built with this activity. Removing a row through
 * onIndex goes to BetRows.remove, which updates the shared numbers, amounts and types lists and
 * returns the new total.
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

import app.clicks.ClickDispatcher;
import app.clicks.ClickDispatcher2;
import app.clicks.ClickRouter;
import app.ui.BetClickListener;
import app.ui.BetRows;
import app.ui.ChoiceBackCallback;
import app.ui.ChoicePanaFinishListener;
import app.ui.DialogClickListener;
import app.ui.IndexCallback;
import app.ui.SlidePanel;

/** Choice pana (SP/DP/TP) from three digits. */
public class choice_pana_spdp extends LockedScreen implements IndexCallback {
    public EditText firstDigitInput;
    public EditText secondDigitInput;
    public EditText thirdDigitInput;
    public EditText amountInput;
    public CheckBox spCheck;
    public CheckBox dpCheck;
    public CheckBox tpCheck;
    /**
     * With the loop below these hold 120 SP, 90 DP and 10 TP pattis.
     */
    public ArrayList<String> spPanas = new ArrayList<>();
    public ArrayList<String> dpPanas = new ArrayList<>();
    public ArrayList<String> tpPanas = new ArrayList<>();
    public ArrayList<String> numbers = new ArrayList<>();
    public ArrayList<String> amounts = new ArrayList<>();
    public ArrayList<String> types = new ArrayList<>();
    public RecyclerView recyclerView;
    public TextView countView;
    /**
     * Reassigned from BetRows.remove each time a row is removed.
     */
    public int totalAmount;
    public TextView totalView;
    public int session;
    public TextView openButton;
    public TextView closeButton;
    /**
     * Only the value "1" keeps the open session selected at start.
     */
    public String openAvailable;
    public BetConfirmView betConfirm;
    public String market;
    public String game;
    public SlidePanel panel;
    public ActivityResultLauncher<Intent> lockLauncher;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_choice_pana_spdp);
        Intent intent = getIntent();
        market = intent.getStringExtra("market");
        game = intent.getStringExtra("game");
        openAvailable = intent.getStringExtra("open_av");
        // Pattis are written in ascending digit order with 0 counted as 10; the type is how many digits differ.
        for (int a = 1; a <= 10; a++) {
            // b starts at a and c at b, so each digit multiset is produced once, 220 in all.
            for (int b = a; b <= 10; b++) {
                for (int c = b; c <= 10; c++) {
                    // Examples: 1,2,10 gives "120" (SP); 5,5,10 gives "550" (DP); 10,10,10 gives
                    // "000" (TP). Because the digits never decrease, a==b or b==c catches every
                    // pair, so the DP test needs no a==c check.
                    String patti = "" + (a % 10) + (b % 10) + (c % 10);
                    (a == b && b == c ? tpPanas : a == b || b == c ? dpPanas : spPanas).add(patti);
                }
            }
        }
        firstDigitInput = findViewById(R.id.first_digit);
        secondDigitInput = findViewById(R.id.second_digit);
        thirdDigitInput = findViewById(R.id.third_digit);
        amountInput = findViewById(R.id.amount_input);
        spCheck = findViewById(R.id.sp_check);
        dpCheck = findViewById(R.id.dp_check);
        tpCheck = findViewById(R.id.tp_check);
        recyclerView = findViewById(R.id.bet_list);
        countView = findViewById(R.id.bet_count);
        totalView = findViewById(R.id.total);
        openButton = findViewById(R.id.open_tab);
        closeButton = findViewById(R.id.close_tab);
        panel = findViewById(R.id.panel);
        betConfirm = new BetConfirmView(this);
        ((TextView) findViewById(R.id.title)).setText(market + " - " + game);
        // The lock-screen result is received but nothing is done with it.
        lockLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> { });
        findViewById(R.id.add).setOnClickListener(new BetClickListener(16, this));
        findViewById(R.id.submit).setOnClickListener(new ClickDispatcher(16, this));
        openButton.setOnClickListener(new ClickDispatcher2(18, this));
        closeButton.setOnClickListener(new ClickRouter(22, this));
        findViewById(R.id.back).setOnClickListener(new ChoicePanaFinishListener(this));
        getOnBackPressedDispatcher().addCallback(this, new ChoiceBackCallback(this));
        // Also true when the extra is missing, since the constant's equals handles a null
        // argument.
        if (!"1".equals(openAvailable)) {
            // Clicking the close tab by code runs the same listener a user tap would, switching to
            // the close session.
            closeButton.performClick();
        }
    }

    @Override
    protected View.OnClickListener unlockListener(AlertDialog dialog) {
        return new DialogClickListener(this, 3, dialog);
    }

    @Override
    public void onIndex(int index) {
        // BetRows.remove updates the list, count and total views and returns the new total, which
        // is kept here.
        totalAmount = BetRows.remove(index, this, recyclerView, countView, totalView, numbers, amounts, types);
    }
}
