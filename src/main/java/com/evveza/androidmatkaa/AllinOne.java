/*
 * Lets the user add bets of one game for one market on a single screen. Each bet pairs a typed
 * number, which must be in the list passed by the caller, with an amount of at least the minimum
 * bet. add() appends to three parallel lists (numbers, amounts, session types) and redraws them
 * through BetRows. onIndex removes a row the same way. The open/close tabs set the session, and
 * the close tab is clicked at start when the open session is unavailable. Submitting, back
 * handling and the lock screen are handed to listener classes that receive this screen.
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

import app.clicks.ClickDispatcher2;
import app.clicks.ClickRouter;
import app.clicks.ViewClickDispatcher;
import app.media.CategoryListenerImpl;
import app.ui.AllInOneBackCallback;
import app.ui.AppConstants;
import app.ui.BetConfirmHelper;
import app.ui.BetRows;
import app.ui.CloseClickListener;
import app.ui.DialogActionListener4;
import app.ui.IndexCallback;

/** All number sets of one game on one screen. */
public class AllinOne extends LockedScreen implements IndexCallback {
    public TextView openButton;
    public TextView closeButton;
    /**
     * 0 records a bet as OPEN; any other value records it as CLOSE.
     */
    public int selectedSession;
    /**
     * Only "1" keeps the open session available. Anything else, including a missing extra,
     * switches to the close tab at start.
     */
    public String openAvailable;
    public EditText numberInput;
    public EditText amountInput;
    /**
     * A typed number is accepted only if it equals an entry here exactly, so "05" and "5" are
     * different.
     */
    public ArrayList<String> validNumbers;
    /**
     * numbers, amounts and types are parallel: index i of each describes one bet, and BetRows
     * always receives all three together.
     */
    public ArrayList<String> numbers = new ArrayList<>();
    public ArrayList<String> amounts = new ArrayList<>();
    public ArrayList<String> types = new ArrayList<>();
    public RecyclerView betList;
    public BetConfirmView betDialog;
    public String game;
    public String market;
    public String gameType;
    public DrawerLayout drawer;
    public ActivityResultLauncher<Intent> lockScreenLauncher;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_allinone);
        Intent intent = getIntent();
        market = intent.getStringExtra("market");
        game = intent.getStringExtra("game");
        gameType = "";
        openAvailable = intent.getStringExtra("open_av");
        validNumbers = (ArrayList<String>) intent.getSerializableExtra("list");
        numberInput = findViewById(R.id.number_input);
        amountInput = findViewById(R.id.amount_input);
        openButton = findViewById(R.id.open_tab);
        closeButton = findViewById(R.id.close_tab);
        betList = findViewById(R.id.bet_list);
        drawer = findViewById(R.id.overlay);
        betDialog = new BetConfirmView(this);
        ((TextView) findViewById(R.id.title)).setText(market + " - " + game);
        // Registered in onCreate because activity result launchers must be registered before the
        // activity starts.
        lockScreenLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CategoryListenerImpl(9, this));
        closeButton.setOnClickListener(new ClickDispatcher2(1, this));
        openButton.setOnClickListener(new ViewClickDispatcher(3, this));
        findViewById(R.id.add).setOnClickListener(v -> add());
        findViewById(R.id.submit).setOnClickListener(new ClickRouter(1, this));
        findViewById(R.id.back).setOnClickListener(new CloseClickListener(this));
        getOnBackPressedDispatcher().addCallback(this, new AllInOneBackCallback(this));
        if (!"1".equals(openAvailable)) {
            // Runs the close tab's listener as if it were tapped, so the screen opens on the close
            // session.
            closeButton.performClick();
        }
    }

    @Override
    protected View.OnClickListener unlockListener(AlertDialog dialog) {
        return new DialogActionListener4(this, 0, dialog);
    }

    /** Lock screen passed: the screen keeps its entries, nothing to reload. */
    public void reload() {
    }

    /** Adds a number from the list with an amount of at least the minimum, in the selected session. */
    private void add() {
        String number = numberInput.getText().toString();
        if (!validNumbers.contains(number)) {
            numberInput.setError("Enter valid number");
        } else if (amountInput.getText().toString().isEmpty() || Integer.parseInt(amountInput.getText().toString())
                < ViewHelpers.readIntPref(new StringBuilder(), AppConstants.defaultMinBet, "", getSharedPreferences("cuevasoft", 0), "min_single_bet_amount")) {
            BetConfirmHelper.showBetAmountDialog(this);
        } else {
            numbers.add(number);
            amounts.add(amountInput.getText().toString());
            // The session is taken from selectedSession when the bet is added, so later tab
            // switches do not change earlier rows.
            types.add(selectedSession == 0 ? "OPEN" : "CLOSE");
            BetRows.show(this, betList, null, null, numbers, amounts, types);
            // Clears both fields and returns focus to the number field, ready for the next bet.
            numberInput.setText("");
            amountInput.setText("");
            numberInput.requestFocus();
        }
    }

    @Override
    public void onIndex(int index) {
        // Passes the tapped row's index to BetRows.remove along with all three lists, so the lists
        // stay the same length.
        BetRows.remove(index, this, betList, null, null, numbers, amounts, types);
    }
}
