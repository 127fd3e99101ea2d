/*
 * Collects crossing-jodi bets. The user checks digits and enters an amount; each add turns one
 * digit into one two-digit number per checked box. Three parallel lists (numbers, amounts, types)
 * hold one bet per index. BetRows.show renders them, and totalAmount keeps the total it returns.
 * onIndex removes one row through BetRows.remove, which keeps the three lists aligned. Button
 * clicks, back presses and the lock-screen result go to helper listener classes that are given
 * this activity.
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

import app.clicks.ClickDispatcher2;
import app.clicks.ClickRouter;
import app.media.CategoryListenerImpl;
import app.ui.BackPressCallback;
import app.ui.BetClickListener;
import app.ui.BetRows;
import app.ui.CrossingJodiClickListener;
import app.ui.DialogClickListener;
import app.ui.IndexCallback;
import app.ui.SlidePanel;

/** Crossing jodi: every pair of the checked digits is a jodi with the amount. */
public class CrossingJodi extends LockedScreen implements IndexCallback {
    public EditText amountInput;
    public CheckBox digit0Check;
    public CheckBox digit1Check;
    public CheckBox digit2Check;
    public CheckBox digit3Check;
    public CheckBox digit4Check;
    public CheckBox digit5Check;
    public CheckBox digit6Check;
    public CheckBox digit7Check;
    public CheckBox digit8Check;
    public CheckBox digit9Check;
    /**
     * numbers, amounts and types are parallel: index i in each belongs to the same bet, so every
     * add or remove must touch all three.
     */
    public ArrayList<String> numbers = new ArrayList<>();
    public ArrayList<String> amounts = new ArrayList<>();
    public ArrayList<String> types = new ArrayList<>();
    public int totalAmount;
    public String game;
    public String market;
    public BetConfirmView betSubmitter;
    public RecyclerView recyclerView;
    public TextView openButton;
    public TextView closeButton;
    public String openAvailable;
    public SlidePanel sidePanel;
    public ActivityResultLauncher<Intent> lockLauncher;
    /**
     * The array index equals the digit, so checks[i] is the box for digit i; addDigit depends on
     * this order.
     */
    private CheckBox[] checks;
    private TextView countView;
    private TextView totalView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_crossing_jodi);
        Intent intent = getIntent();
        market = intent.getStringExtra("market");
        game = intent.getStringExtra("game");
        openAvailable = intent.getStringExtra("open_av");
        amountInput = findViewById(R.id.amount_input);
        digit0Check = findViewById(R.id.digit_0);
        digit1Check = findViewById(R.id.digit_1);
        digit2Check = findViewById(R.id.digit_2);
        digit3Check = findViewById(R.id.digit_3);
        digit4Check = findViewById(R.id.digit_4);
        digit5Check = findViewById(R.id.digit_5);
        digit6Check = findViewById(R.id.digit_6);
        digit7Check = findViewById(R.id.digit_7);
        digit8Check = findViewById(R.id.digit_8);
        digit9Check = findViewById(R.id.digit_9);
        checks = new CheckBox[]{digit0Check, digit1Check, digit2Check, digit3Check, digit4Check, digit5Check, digit6Check, digit7Check, digit8Check, digit9Check};
        recyclerView = findViewById(R.id.bet_list);
        countView = findViewById(R.id.bet_count);
        totalView = findViewById(R.id.total);
        openButton = findViewById(R.id.open_tab);
        closeButton = findViewById(R.id.close_tab);
        sidePanel = findViewById(R.id.panel);
        betSubmitter = new BetConfirmView(this);
        ((TextView) findViewById(R.id.title)).setText(market + " - " + game);
        // The launcher must be registered in onCreate, before the activity starts.
        lockLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CategoryListenerImpl(11, this));
        findViewById(R.id.add).setOnClickListener(new ClickRouter(5, this));
        openButton.setOnClickListener(new CrossingJodiClickListener(this, 0));
        closeButton.setOnClickListener(new ClickDispatcher2(5, this));
        findViewById(R.id.back).setOnClickListener(new CrossingJodiClickListener(this, 1));
        findViewById(R.id.submit).setOnClickListener(new BetClickListener(3, this));
        // The back-press callback is tied to this activity's lifecycle and is removed when the
        // activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this));
    }

    @Override
    protected View.OnClickListener unlockListener(AlertDialog dialog) {
        return new DialogClickListener(this, 0, dialog);
    }

    /** Adds the jodis of digit with every checked digit. */
    public void addDigit(String digit) {
        // For example, addDigit("3") with boxes 1 and 7 checked and amount "10" adds "31" and
        // "37", each with amount "10" and an empty type. With no box checked, nothing is added and
        // the list is only redrawn.
        for (int i = 0; i < 10; i++) {
            if (checks[i].isChecked()) {
                // This is string concatenation, not addition: "3" + 1 gives "31".
                numbers.add(digit + i);
                // The amount text is stored as typed, one copy per row, and it is read again for
                // each row.
                amounts.add(amountInput.getText().toString());
                types.add("");
            }
        }
        // The whole list is redrawn, and the returned total replaces totalAmount.
        totalAmount = BetRows.show(this, recyclerView, countView, totalView, numbers, amounts, types);
    }

    /** Lock screen passed: the screen keeps its entries, nothing to reload. */
    public void refresh() {
    }

    @Override
    public void onIndex(int index) {
        // Removes the bet at index from all three lists, and the total is recomputed from what
        // remains.
        totalAmount = BetRows.remove(index, this, recyclerView, countView, totalView, numbers, amounts, types);
    }
}
