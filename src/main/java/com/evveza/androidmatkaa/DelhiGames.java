/*
 * Shows the game choices for the one Delhi market named by the "market" extra. Its three buttons
 * pass their clicks to listener classes that are given this activity. The class also keeps two
 * lists that fillJodiList and fillNumberList fill with every two-digit jodi. As a LockedScreen, it
 * supplies the listener for the unlock dialog and a launcher for the lock-screen result.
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

import app.callbacks.CallbackDispatcher;
import app.clicks.ClickDispatcher;
import app.clicks.ClickRouter;
import app.ui.BetClickListener;
import app.ui.DialogActionListener;

import java.util.ArrayList;

/** Game choice for one Delhi market. */
public class DelhiGames extends LockedScreen {
    public String market;
    /**
     * Neither fill method clears its list first, so a second call appends another 100 entries,
     * giving 200 with duplicates.
     */
    public ArrayList<String> jodiList = new ArrayList<>();
    public ArrayList<String> numberList = new ArrayList<>();
    public ActivityResultLauncher<Intent> lockScreenLauncher;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_delhi_games);
        // The launcher must be registered in onCreate, before the activity starts.
        lockScreenLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CallbackDispatcher(4, this));
        market = getIntent().getStringExtra("market");
        ((TextView) findViewById(R.id.title)).setText(market);
        findViewById(R.id.jodi).setOnClickListener(new ClickDispatcher(5, this));
        findViewById(R.id.jodi_bulk).setOnClickListener(new ClickRouter(6, this));
        findViewById(R.id.digit_jodi).setOnClickListener(new BetClickListener(4, this));
    }

    @Override
    protected View.OnClickListener unlockListener(AlertDialog dialog) {
        return new DialogActionListener(this, dialog, 1);
    }

    /** All jodis "00" to "99". */
    public void fillJodiList() {
        for (int i = 0; i < 100; i++) {
            // "%02d" pads to two digits: 7 becomes "07" and 42 stays "42".
            jodiList.add(String.format("%02d", i));
        }
    }

    /** All jodis "00" to "99", for the bulk and digit-based jodi screens. */
    public void fillNumberList() {
        for (int i = 0; i < 100; i++) {
            numberList.add(String.format("%02d", i));
        }
    }

    public void onResultOk() {
        // Nothing on this screen comes from the server, so an unlock needs no reload.
    }
}
