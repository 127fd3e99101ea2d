/*
 * Game choice for one starline slot. The market and timing extras form the title. The two game
 * buttons go to ClickDispatcher2 kind 26 and ViewClickDispatcher kind 21. fillSingleDigits and
 * fillDoublePattis rebuild the two public number lists from scratch on each call.
 */
package com.evveza.androidmatkaa;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.janta555.R;

import app.clicks.ClickDispatcher2;
import app.clicks.ViewClickDispatcher;
import app.ui.DialogActionListener4;
import app.ui.ResultCallbackHub;

import java.util.ArrayList;

/** Game choice for one starline slot. */
public class starline_games extends LockedScreen {
    public String market;
    public String timing;
    public ArrayList<String> singleDigits = new ArrayList<>();
    public ArrayList<String> doublePattis = new ArrayList<>();
    public ActivityResultLauncher<Intent> lockScreenLauncher;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_starline_games);
        // ResultCallbackHub kind 3 receives the lock screen's result.
        lockScreenLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultCallbackHub(this, 3));
        market = getIntent().getStringExtra("market");
        timing = getIntent().getStringExtra("timing");
        ((TextView) findViewById(R.id.title)).setText(market + " " + timing);
        findViewById(R.id.single).setOnClickListener(new ClickDispatcher2(26, this));
        findViewById(R.id.patti).setOnClickListener(new ViewClickDispatcher(21, this));
    }

    @Override
    protected View.OnClickListener unlockListener(AlertDialog dialog) {
        return new DialogActionListener4(this, 16, dialog);
    }

    /** Single digits "0" to "9" for the single game. */
    public void fillSingleDigits() {
        // Cleared first, so repeated calls do not append a second set.
        singleDigits.clear();
        for (int i = 0; i < 10; i++) {
            singleDigits.add(String.valueOf(i));
        }
    }

    /** Double pattis: three digits in panna order (0 ranks after 9) with exactly two equal. */
    public void fillDoublePattis() {
        doublePattis.clear();
        // The loops run over 1 to 10, where 10 stands for 0: the % 10 below turns 10 into 0, which
        // makes 0 rank after 9. Because b >= a and c >= b, each triple is built in non-decreasing
        // order.
        for (int a = 1; a <= 10; a++) {
            for (int b = a; b <= 10; b++) {
                for (int c = b; c <= 10; c++) {
                    // True when exactly one adjacent pair is equal. Since the digits never
                    // decrease, a == c would force all three to be equal, so this condition keeps
                    // exactly two equal digits. Examples: (1,1,2) gives "112", (2,10,10) gives
                    // "200", and (3,3,3) is skipped. Each of the 45 pairs of distinct values gives
                    // two pattis, 90 in total.
                    if ((a == b) != (b == c)) {
                        doublePattis.add("" + a % 10 + b % 10 + c % 10);
                    }
                }
            }
        }
    }

    public void onResultOk() {
        // Nothing on this screen comes from the server, so an unlock needs no reload.
    }
}
