/*
 * Game-type menu for one market. reload copies the market name, session flags and times from the
 * intent into fields, with null replaced by "". The tiles and options are wired in index order to
 * listener classes that receive this activity. The add and fill helpers append generated numbers
 * to the shared numbers list without clearing it, so calling two of them yields one list holding
 * both sets.
 */
package com.evveza.androidmatkaa;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.janta555.R;

import java.util.ArrayList;

import app.callbacks.CallbackDispatcher2;
import app.ui.AllGamesClickListener;
import app.ui.DialogClickListener;
import app.ui.GameCardClickListener;
import app.ui.GameMenuClickListener;
import app.ui.GameMenuClickListener2;
import app.ui.GameOptionClickListener;

/** Game-type tiles of one market; each tile fills the number list and opens its bet screen. */
public class games extends LockedScreen {
    public Context context;
    public String market;
    public String openAvailable;
    public String bettingOpen;
    /**
     * Helpers only append to this list, and nothing here clears it.
     */
    public ArrayList<String> numbers = new ArrayList<>();
    public String openTime;
    public String closeTime;
    public ActivityResultLauncher<Intent> lockLauncher;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_games);
        context = this;
        lockLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CallbackDispatcher2(25, this));
        // Runs before the listeners are wired, so the fields and title are set before any click
        // can read them.
        reload();
        int[] all = {R.id.all_games_0, R.id.all_games_1, R.id.all_games_2, R.id.all_games_3, R.id.all_games_4};
        int[] card = {R.id.game_card_0, R.id.game_card_1, R.id.game_card_2, R.id.game_card_3, R.id.game_card_4};
        int[] menu = {R.id.game_menu_0, R.id.game_menu_1, R.id.game_menu_2, R.id.game_menu_3, R.id.game_menu_4};
        int[] menu2 = {R.id.game_menu2_0, R.id.game_menu2_1, R.id.game_menu2_2, R.id.game_menu2_3, R.id.game_menu2_4};
        // Each of the four id arrays holds five entries, and index i is passed to that tile's
        // listeners.
        for (int i = 0; i < 5; i++) {
            findViewById(all[i]).setOnClickListener(new AllGamesClickListener(this, i));
            findViewById(card[i]).setOnClickListener(new GameCardClickListener(this, i));
            findViewById(menu[i]).setOnClickListener(new GameMenuClickListener(this, i));
            findViewById(menu2[i]).setOnClickListener(new GameMenuClickListener2(this, i));
        }
        // Six options, with the back button at index 2, so back goes through
        // GameOptionClickListener with index 2 like the other options.
        int[] option = {R.id.game_option_0, R.id.game_option_1, R.id.back, R.id.game_option_3, R.id.game_option_4, R.id.game_option_5};
        for (int i = 0; i < option.length; i++) {
            findViewById(option[i]).setOnClickListener(new GameOptionClickListener(this, i));
        }
    }

    @Override
    protected View.OnClickListener unlockListener(AlertDialog dialog) {
        return new DialogClickListener(this, 5, dialog);
    }

    /** Reads the market and its session flags from the launching intent. */
    public void reload() {
        Intent intent = getIntent();
        market = value(intent.getStringExtra("market"));
        openAvailable = value(intent.getStringExtra("is_open"));
        bettingOpen = value(intent.getStringExtra("is_close"));
        openTime = value(intent.getStringExtra("open_time"));
        closeTime = value(intent.getStringExtra("close_time"));
        ((TextView) findViewById(R.id.title)).setText(market);
    }

    private static String value(String extra) {
        // A missing extra becomes "", so the fields are never null after reload.
        return extra == null ? "" : extra;
    }

    public void addJodiNumbers() {
        for (int i = 0; i < 100; i++) {
            // Appends "00" to "99", 100 entries, with %02d padding single digits, e.g. 7 becomes
            // "07".
            numbers.add(String.format("%02d", i));
        }
    }

    public void addSingleNumbers() {
        // Appends "0" to "9", ten entries.
        for (int i = 0; i < 10; i++) {
            numbers.add(String.valueOf(i));
        }
    }

    public void fillDigitList() {
        addSingleNumbers();
    }

    /** Half sangam takes the double and triple pattis besides the single pattis. */
    public void fillSangamList() {
        addDoublePattiNumbers();
        addTriplePattiNumbers();
    }

    public void addSinglePattiNumbers() {
        // Three distinct digits give C(10,3) = 120 pattis.
        addPattis(3);
    }

    public void addDoublePattiNumbers() {
        // One digit repeated once gives 10 × 9 = 90 pattis, e.g. "112".
        addPattis(2);
    }

    public void addTriplePattiNumbers() {
        // All digits equal gives 10 pattis, "111" to "000".
        addPattis(1);
    }

    // Pattis are written in ascending digit order with 0 counted as 10 (e.g. "120" is "1", "2", "0").
    private void addPattis(int distinctDigits) {
        for (int a = 1; a <= 10; a++) {
            for (int b = a; b <= 10; b++) {
                for (int c = b; c <= 10; c++) {
                    // Since a ≤ b ≤ c, equal digits are adjacent, so checking a==b and b==c is
                    // enough. For example (1,1,2) gives 2 and (5,5,5) gives 1.
                    int distinct = (a == b && b == c) ? 1 : (a == b || b == c) ? 2 : 3;
                    if (distinct == distinctDigits) {
                        // The leading "" makes + join strings instead of adding ints. a % 10 turns
                        // 10 into 0, so (1,2,10) becomes "120".
                        numbers.add("" + (a % 10) + (b % 10) + (c % 10));
                    }
                }
            }
        }
    }
}
