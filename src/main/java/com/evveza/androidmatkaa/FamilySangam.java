/*
 * Collects family sangam bets. Two number inputs and an amount feed rows held in three parallel
 * lists (number, amount and type at the same index). BetRows counts and totals these rows, and
 * onIndex removes one of them. splitNumbers is a static helper with no side effects: it expands a
 * three-digit panna into that panna followed by its family, in a stable order with no repeats.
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
import androidx.recyclerview.widget.RecyclerView;

import com.janta555.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;

import app.clicks.ClickDispatcher2;
import app.clicks.ViewClickDispatcher;
import app.media.CategoryListenerImpl;
import app.ui.BetRows;
import app.ui.DialogActionListener4;
import app.ui.FamilySangamBackCallback;
import app.ui.IndexCallback;

/** Family sangam bets. */
public class FamilySangam extends LockedScreen implements IndexCallback {
    public EditText firstInput;
    public EditText secondInput;
    public EditText amountInput;
    /**
     * betNumbers, betAmounts and betTypes are parallel: index i in each belongs to the same bet.
     */
    public ArrayList<String> betNumbers = new ArrayList<>();
    public ArrayList<String> betAmounts = new ArrayList<>();
    public ArrayList<String> betTypes = new ArrayList<>();
    public RecyclerView betList;
    public TextView countView;
    public int totalAmount;
    public TextView totalView;
    public BetConfirmView betHelper;
    public String marketName;
    public String gameName;
    public DrawerLayout panel;
    public ActivityResultLauncher<Intent> lockScreenLauncher;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_family_sangam);
        Intent intent = getIntent();
        marketName = intent.getStringExtra("market");
        gameName = intent.getStringExtra("game");
        firstInput = findViewById(R.id.first_input);
        secondInput = findViewById(R.id.second_input);
        amountInput = findViewById(R.id.amount_input);
        betList = findViewById(R.id.bet_list);
        countView = findViewById(R.id.bet_count);
        totalView = findViewById(R.id.total);
        panel = findViewById(R.id.overlay);
        betHelper = new BetConfirmView(this);
        ((TextView) findViewById(R.id.title)).setText(marketName + " - " + gameName);
        // The on-screen back button finishes the activity directly, while the system back press
        // goes to FamilySangamBackCallback.
        findViewById(R.id.back).setOnClickListener(v -> finish());
        lockScreenLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CategoryListenerImpl(13, this));
        findViewById(R.id.add).setOnClickListener(new ViewClickDispatcher(4, this));
        findViewById(R.id.submit).setOnClickListener(new ClickDispatcher2(7, this));
        getOnBackPressedDispatcher().addCallback(this, new FamilySangamBackCallback(this));
    }

    @Override
    protected View.OnClickListener unlockListener(AlertDialog dialog) {
        return new DialogActionListener4(this, 2, dialog);
    }

    /** Lock screen passed: the screen keeps its entries, nothing to reload. */
    public void refresh() {
    }

    @Override
    public void onIndex(int index) {
        // Removes the row at index from all three lists and replaces totalAmount with the
        // recomputed total.
        totalAmount = BetRows.remove(index, this, betList, countView, totalView, betNumbers, betAmounts, betTypes);
    }

    /** The panna followed by its family: every panna made by swapping digits for their cut (digit + 5). */
    public static String[] splitNumbers(String text) {
        // LinkedHashSet keeps insertion order and drops repeats, so the text as typed stays first
        // and a family member equal to it is not listed twice.
        LinkedHashSet<String> family = new LinkedHashSet<>();
        family.add(text);
        // Only exactly three digits are expanded; any other text, such as "12", returns just
        // itself.
        if (text.matches("[0-9]{3}")) {
            // Each set bit i of mask replaces digit i with its cut, so the 8 masks cover every
            // subset of the 3 positions. For example, "123" gives 123, 236, 137, 367, 128, 268,
            // 178, 678.
            for (int mask = 0; mask < 8; mask++) {
                Integer[] digits = new Integer[3];
                for (int i = 0; i < 3; i++) {
                    int digit = text.charAt(i) - '0';
                    // The cut wraps around 10: 7 becomes 2 and 3 becomes 8.
                    digits[i] = ((mask >> i) & 1) == 1 ? (digit + 5) % 10 : digit;
                }
                // Pannas are written in ascending order with 0 counted as 10.
                Arrays.sort(digits, (x, y) -> Integer.compare(x == 0 ? 10 : x, y == 0 ? 10 : y));
                // The leading "" forces string concatenation; without it, the Integer values would
                // be added as numbers.
                family.add("" + digits[0] + digits[1] + digits[2]);
            }
        }
        return family.toArray(new String[0]);
    }
}
