/*
 * Screen for group jodi and two-digit panel bets, where one typed number expands to a group of
 * numbers. onCreate reads market, game, open flag and valid-number list from the intent, and
 * fillGroups builds the lookup from each number to its group before the views are bound. Add,
 * submit, tab and back buttons go to listener classes keyed by kind number or index. Bets sit in
 * parallel numbers, amounts and types lists that onIndex trims through BetRows.remove.
 */
package com.evveza.androidmatkaa;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.RecyclerView;

import com.janta555.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import app.clicks.ClickDispatcher;
import app.clicks.ClickRouter;
import app.ui.BetClickListener;
import app.ui.BetRows;
import app.ui.DialogActionListener;
import app.ui.GroupJodiBackCallback;
import app.ui.GroupJodiClickListener;
import app.ui.IndexCallback;

/** Group jodi / panel group bets. */
public class group_jodi extends LockedScreen implements IndexCallback {
    public EditText numberInput;
    public EditText amountInput;
    public ArrayList<String> validNumbers;
    public String game;
    /**
     * Maps each number to the list it expands to: its family by default, or its panels when the
     * game is "Two Digit Panel".
     */
    public Map<String, ArrayList<String>> panelGroups = new HashMap<>();
    /**
     * One entry per family, in the order the first member appears in validNumbers.
     */
    public ArrayList<ArrayList<String>> jodiGroups = new ArrayList<>();
    public ArrayList<String> numbers = new ArrayList<>();
    public ArrayList<String> amounts = new ArrayList<>();
    public ArrayList<String> types = new ArrayList<>();
    public int session;
    public RecyclerView recyclerView;
    public TextView countView;
    public int totalAmount;
    public TextView totalView;
    public int mode;
    public TextView firstModeButton;
    public TextView secondModeButton;
    public TextView openButton;
    public TextView closeButton;
    public String openFlag;
    public BetConfirmView betConfirm;
    public String market;
    public PopupWindow popupView;
    public ActivityResultLauncher<Intent> lockScreenLauncher;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_group_jodi);
        Intent intent = getIntent();
        market = intent.getStringExtra("market");
        game = intent.getStringExtra("game");
        openFlag = intent.getStringExtra("open_av");
        validNumbers = (ArrayList<String>) intent.getSerializableExtra("list");
        // Needs validNumbers to be non-null, because fillGroups loops over it and would throw on a
        // missing "list" extra.
        fillGroups();
        numberInput = findViewById(R.id.number_input);
        amountInput = findViewById(R.id.amount_input);
        firstModeButton = findViewById(R.id.first_mode);
        secondModeButton = findViewById(R.id.second_mode);
        recyclerView = findViewById(R.id.bet_list);
        countView = findViewById(R.id.bet_count);
        totalView = findViewById(R.id.total);
        openButton = findViewById(R.id.open_tab);
        closeButton = findViewById(R.id.close_tab);
        popupView = new PopupWindow(this);
        betConfirm = new BetConfirmView(this);
        ((TextView) findViewById(R.id.title)).setText(market + " - " + game);
        lockScreenLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> { });
        findViewById(R.id.add).setOnClickListener(new BetClickListener(20, this));
        findViewById(R.id.submit).setOnClickListener(new ClickDispatcher(18, this));
        openButton.setOnClickListener(new GroupJodiClickListener(this, 0));
        findViewById(R.id.back).setOnClickListener(new GroupJodiClickListener(this, 1));
        secondModeButton.setOnClickListener(new ClickRouter(26, this));
        getOnBackPressedDispatcher().addCallback(this, new GroupJodiBackCallback(this));
    }

    @Override
    protected View.OnClickListener unlockListener(AlertDialog dialog) {
        return new DialogActionListener(this, dialog, 8);
    }

    /** The groups a typed number expands to: its family (same digits up to cuts, five apart), or its two-digit panels. */
    private void fillGroups() {
        // A LinkedHashMap keeps families in first-seen order, which jodiGroups inherits.
        Map<String, ArrayList<String>> families = new LinkedHashMap<>();
        for (String number : validNumbers) {
            char[] cuts = number.toCharArray();
            for (int i = 0; i < cuts.length; i++) {
                // Each digit is reduced mod 5, so 7 becomes 2 and 6 becomes 1. This assumes each
                // character is a digit '0'–'9'.
                cuts[i] = (char) ('0' + (cuts[i] - '0') % 5);
            }
            // Sorting makes the order of the digits irrelevant. "12", "21", "17", "71", "26",
            // "62", "67" and "76" all get key "12", and "27" gets "22" like "22", "72" and "77".
            Arrays.sort(cuts);
            String key = new String(cuts);
            if (!families.containsKey(key)) {
                families.put(key, new ArrayList<>());
            }
            families.get(key).add(number);
            // Every member points at the same list object. That list grows as later members
            // arrive, so after the loop each number maps to its complete family.
            panelGroups.put(number, families.get(key));
        }
        jodiGroups.addAll(families.values());
        // The literal comes first, so a null game simply returns with the families kept.
        if (!"Two Digit Panel".equals(game)) {
            return;
        }
        // Replaces each jodi's family entry with its panel list, using digits 0 and 1 of each
        // number, so every number needs at least two characters.
        for (String jodi : validNumbers) {
            ArrayList<String> panels = new ArrayList<>();
            // Pattis are written in ascending digit order with 0 counted as 10, as the games screen lists them.
            for (int a = 1; a <= 10; a++) {
                for (int b = a; b <= 10; b++) {
                    for (int c = b; c <= 10; c++) {
                        String patti = "" + (a % 10) + (b % 10) + (c % 10);
                        int first = patti.indexOf(jodi.charAt(0));
                        // The patti must contain the first digit and, after one copy of it is
                        // taken out, also the second. "12" matches "123" and "112", while "11"
                        // matches "112" but not "123".
                        if (first >= 0 && (patti.substring(0, first) + patti.substring(first + 1)).indexOf(jodi.charAt(1)) >= 0) {
                            panels.add(patti);
                        }
                    }
                }
            }
            panelGroups.put(jodi, panels);
        }
    }

    @Override
    public void onIndex(int index) {
        // Removes row index from the three lists and the views, and keeps the total that
        // BetRows.remove returns.
        totalAmount = BetRows.remove(index, this, recyclerView, countView, totalView, numbers, amounts, types);
    }
}
