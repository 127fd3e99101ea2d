/*
 * Keypad screen for entering bets in bulk. Each key has click and long-click handler objects that
 * hold this activity. The key_1 and key_9 clicks call appendDigit directly, and selectType and
 * handleLongPress also lead to appendDigit. appendDigit checks the typed amount against a minimum,
 * appends one bet to five parallel lists, and recomputes both the overall total and the total
 * shown under that digit. When "open_av" is not "1", onCreate clicks the close tab so the screen
 * starts on that session.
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

import com.janta555.R;

import java.util.ArrayList;

import app.input.ResponseHandler;
import app.ui.AppConstants;
import app.ui.BetClickListener;
import app.ui.BetConfirmHelper;
import app.ui.BulkAltLongClickListener;
import app.ui.BulkDigitLongClickListener;
import app.ui.BulkLongClickListener;
import app.ui.BulkLongClickListener2;
import app.ui.ClickActionListener;
import app.ui.FinishClickListener;
import app.ui.MainBulkBidClickListener;
import app.ui.MainBulkClickListener;
import app.ui.MainBulkClickListener2;
import app.ui.MainBulkLongClickListener;

/** Digit keypad bulk entry. */
public class main_bulk extends LockedScreen {
    /**
     * appendDigit labels a bet OPEN when session is 0 and CLOSE for any other value.
     */
    public int session;
    /**
     * numbers, amounts, types, gameList and digitList are appended together, so one index across
     * all five is one bet. appendDigit writes the same digit into numbers and digitList.
     */
    public ArrayList<String> numbers = new ArrayList<>();
    public ArrayList<String> amounts = new ArrayList<>();
    public ArrayList<String> types = new ArrayList<>();
    public ArrayList<String> gameList = new ArrayList<>();
    public ArrayList<String> digitList = new ArrayList<>();
    /**
     * digitAmount0 to digitAmount9 are public aliases of digitAmounts[0] to digitAmounts[9] and
     * point at the same views.
     */
    public TextView digitAmount0;
    public TextView digitAmount1;
    public TextView digitAmount2;
    public TextView digitAmount3;
    public TextView digitAmount4;
    public TextView digitAmount5;
    public TextView digitAmount6;
    public TextView digitAmount7;
    public TextView digitAmount8;
    public TextView digitAmount9;
    public TextView countView;
    public TextView totalView;
    public int totalAmount;
    public TextView openButton;
    public TextView closeButton;
    public String openAvailable;
    public BetConfirmView bidSubmitter;
    public String marketName;
    public ActivityResultLauncher<Intent> activityLauncher;
    public String game;
    private EditText amountInput;
    /**
     * Indexed by digit value, so appendDigit finds a digit's label with Integer.parseInt(digit).
     */
    private TextView[] digitAmounts;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main_bulk);
        Intent intent = getIntent();
        marketName = intent.getStringExtra("market");
        game = intent.getStringExtra("game");
        openAvailable = intent.getStringExtra("open_av");
        amountInput = findViewById(R.id.amount_input);
        digitAmounts = new TextView[10];
        // The ids must stay in digit order 0 to 9, because the array index is the digit.
        int[] amountIds = {R.id.digit_amount_0, R.id.digit_amount_1, R.id.digit_amount_2, R.id.digit_amount_3, R.id.digit_amount_4, R.id.digit_amount_5, R.id.digit_amount_6, R.id.digit_amount_7, R.id.digit_amount_8, R.id.digit_amount_9};
        for (int i = 0; i < 10; i++) {
            digitAmounts[i] = findViewById(amountIds[i]);
        }
        digitAmount0 = digitAmounts[0];
        digitAmount1 = digitAmounts[1];
        digitAmount2 = digitAmounts[2];
        digitAmount3 = digitAmounts[3];
        digitAmount4 = digitAmounts[4];
        digitAmount5 = digitAmounts[5];
        digitAmount6 = digitAmounts[6];
        digitAmount7 = digitAmounts[7];
        digitAmount8 = digitAmounts[8];
        digitAmount9 = digitAmounts[9];
        countView = findViewById(R.id.bet_count);
        totalView = findViewById(R.id.total);
        openButton = findViewById(R.id.open_tab);
        closeButton = findViewById(R.id.close_tab);
        bidSubmitter = new BetConfirmView(this);
        ((TextView) findViewById(R.id.title)).setText(marketName + " - " + game);
        activityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResponseHandler(24, this));
        // Which action a key gets depends on the listener class and index, not on the key id. For
        // example, key_8 gets MainBulkBidClickListener index 0.
        findViewById(R.id.key_8).setOnClickListener(new MainBulkBidClickListener(this, 0));
        findViewById(R.id.key_0).setOnClickListener(new MainBulkBidClickListener(this, 1));
        findViewById(R.id.key_5).setOnClickListener(new MainBulkBidClickListener(this, 2));
        findViewById(R.id.key_7).setOnClickListener(new MainBulkClickListener2(this, 0));
        findViewById(R.id.key_4).setOnClickListener(new MainBulkClickListener2(this, 2));
        // Submit shares MainBulkClickListener2 with key_7 and key_4 and is told apart by index 1.
        findViewById(R.id.submit).setOnClickListener(new MainBulkClickListener2(this, 1));
        findViewById(R.id.key_6).setOnClickListener(new MainBulkClickListener(this, 0));
        // The OPEN and CLOSE tabs share MainBulkClickListener with key_6 and key_3, at indexes 1
        // and 2.
        openButton.setOnClickListener(new MainBulkClickListener(this, 1));
        closeButton.setOnClickListener(new MainBulkClickListener(this, 2));
        findViewById(R.id.key_3).setOnClickListener(new MainBulkClickListener(this, 3));
        findViewById(R.id.key_2).setOnClickListener(new BetClickListener(25, this));
        // These two clicks skip the listener classes and add a bet on their own digit.
        findViewById(R.id.key_1).setOnClickListener(v -> appendDigit("1"));
        findViewById(R.id.key_9).setOnClickListener(v -> appendDigit("9"));
        findViewById(R.id.key_0).setOnLongClickListener(new BulkDigitLongClickListener(this, 0));
        findViewById(R.id.key_5).setOnLongClickListener(new BulkDigitLongClickListener(this, 1));
        findViewById(R.id.key_9).setOnLongClickListener(new BulkDigitLongClickListener(this, 2));
        findViewById(R.id.key_2).setOnLongClickListener(new BulkLongClickListener(this, 0));
        findViewById(R.id.key_6).setOnLongClickListener(new BulkLongClickListener(this, 1));
        findViewById(R.id.key_3).setOnLongClickListener(new BulkAltLongClickListener(this, 0));
        findViewById(R.id.key_7).setOnLongClickListener(new BulkAltLongClickListener(this, 1));
        findViewById(R.id.key_4).setOnLongClickListener(new BulkLongClickListener2(this, 0));
        findViewById(R.id.key_8).setOnLongClickListener(new BulkLongClickListener2(this, 1));
        findViewById(R.id.key_1).setOnLongClickListener(new MainBulkLongClickListener(this));
        findViewById(R.id.back).setOnClickListener(new FinishClickListener(this));
        // Writing "1".equals avoids a throw when the extra is null and treats null as not
        // available. performClick runs only after closeButton's listener was set above, so that
        // listener is the one that fires.
        if (!"1".equals(openAvailable)) {
            closeButton.performClick();
        }
    }

    @Override
    protected View.OnClickListener unlockListener(AlertDialog dialog) {
        return new ClickActionListener(this, 6, dialog);
    }

    /** Lock screen passed: the screen keeps its entries, nothing to reload. */
    public void onResultOk() {
    }

    /** Adds a bet on digit with the typed amount for the chosen session. */
    public void appendDigit(String digit) {
        // Because of the short-circuit ||, parseInt never sees empty text. Non-numeric text would
        // still throw NumberFormatException.
        String amount = amountInput.getText().toString();
        // The lower bound comes from ViewHelpers.readIntPref, given AppConstants.defaultMinBet,
        // the app's shared prefs file and the key min_single_bet_amount. If that bound is 10, an
        // amount of "5" opens the amount dialog and adds nothing.
        if (amount.isEmpty() || Integer.parseInt(amount) < ViewHelpers.readIntPref(new StringBuilder(), AppConstants.defaultMinBet, "", getSharedPreferences("cuevasoft", 0), "min_single_bet_amount")) {
            BetConfirmHelper.showBetAmountDialog(this);
            return;
        }
        numbers.add(digit);
        amounts.add(amount);
        types.add(session == 0 ? "OPEN" : "CLOSE");
        gameList.add(game);
        digitList.add(digit);
        // Both totals are rebuilt over every bet. Example: with bets ("3",10) and ("5",20),
        // appending ("3",15) gives totalAmount 45 and shows 25 under digit 3.
        int digitTotal = 0;
        totalAmount = 0;
        for (int i = 0; i < numbers.size(); i++) {
            int value = Integer.parseInt(amounts.get(i));
            totalAmount += value;
            if (numbers.get(i).equals(digit)) {
                digitTotal += value;
            }
        }
        // digit must be a single character "0" to "9". Anything else throws NumberFormatException
        // or ArrayIndexOutOfBoundsException, and by then the bet is already in the lists.
        digitAmounts[Integer.parseInt(digit)].setText(String.valueOf(digitTotal));
        countView.setText(String.valueOf(numbers.size()));
        totalView.setText(String.valueOf(totalAmount));
    }

    /**
     * Passes its argument straight to appendDigit, so the same single-digit rule applies.
     */
    public void selectType(String type) {
        appendDigit(type);
    }

    /**
     * Passes its argument straight to appendDigit, so the same single-digit rule applies.
     */
    public void handleLongPress(String digit) {
        appendDigit(digit);
    }
}
