/*
 * A menu of nine history buttons for bids, wins and results, covering regular, jackpot and
 * starline games, plus back. Each button goes to a listener class, told apart by an index. Results
 * from lockScreenLauncher go to a ResponseHandler of kind 25. unlockListener returns a
 * DialogActionListener4 of kind 13 for the dialog it receives.
 */
package com.evveza.androidmatkaa;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.janta555.R;

import app.ui.BetClickListener;
import app.ui.BidHistoryClickListener;
import app.ui.DialogActionListener4;
import app.ui.GameHistoryClickListener;
import app.ui.JackpotHistoryClickListener;
import app.ui.MyBidsNavListener;

/** Menu of bid and result histories. */
public class my_bids extends LockedScreen {
    public ActivityResultLauncher<Intent> lockScreenLauncher;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_my_bids);
        lockScreenLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new app.input.ResponseHandler(25, this));
        // Listener classes are shared across unrelated rows. MyBidsNavListener index 2 is back,
        // index 0 is win history and index 1 is jackpot result history.
        findViewById(R.id.back).setOnClickListener(new MyBidsNavListener(this, 2));
        findViewById(R.id.bid_history).setOnClickListener(new GameHistoryClickListener(this, 1));
        findViewById(R.id.win_history).setOnClickListener(new MyBidsNavListener(this, 0));
        findViewById(R.id.result_history).setOnClickListener(new BidHistoryClickListener(this, 0));
        findViewById(R.id.jackpot_bid_history).setOnClickListener(new BidHistoryClickListener(this, 1));
        findViewById(R.id.jackpot_win_history).setOnClickListener(new JackpotHistoryClickListener(this, 0));
        findViewById(R.id.jackpot_result_history).setOnClickListener(new MyBidsNavListener(this, 1));
        findViewById(R.id.starline_bid_history).setOnClickListener(new JackpotHistoryClickListener(this, 1));
        findViewById(R.id.starline_win_history).setOnClickListener(new GameHistoryClickListener(this, 0));
        // Starline result history uses BetClickListener of kind 26, not one of the history
        // listener classes above.
        findViewById(R.id.starline_result_history).setOnClickListener(new BetClickListener(26, this));
    }

    @Override
    protected View.OnClickListener unlockListener(AlertDialog dialog) {
        return new DialogActionListener4(this, 13, dialog);
    }

    public void onResultOk() {
        // Nothing on this screen comes from the server, so an unlock needs no reload.
    }
}
