package com.evveza.androidmatkaa;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.janta555.R;

import java.util.ArrayList;

import app.callbacks.CallbackDispatcher;
import app.clicks.ClickRouter;
import app.ui.BackPressCallback2;
import app.ui.DialogActionListener4;
import app.ui.FinishClickListener2;
import app.ui.SlidePanel;

/** SP/DP/TP bet entry; its bets go to the confirm dialog. */
public class SpDpTp extends LockedScreen {
    public ArrayList<String> numbers = new ArrayList<>();
    public ArrayList<String> amounts = new ArrayList<>();
    public ArrayList<String> types = new ArrayList<>();
    public String game;
    public String market;
    public String gameType;
    public BetConfirmView betDialog;
    public SlidePanel drawer;
    public ActivityResultLauncher<Intent> lockScreenLauncher;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_sp_dp_tp);
        Intent intent = getIntent();
        market = intent.getStringExtra("market");
        game = intent.getStringExtra("game");
        gameType = "";
        drawer = findViewById(R.id.panel);
        betDialog = new BetConfirmView(this);
        ((TextView) findViewById(R.id.title)).setText(market + " - " + game);
        lockScreenLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CallbackDispatcher(8, this));
        findViewById(R.id.submit).setOnClickListener(new ClickRouter(16, this));
        findViewById(R.id.back).setOnClickListener(new FinishClickListener2(this));
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback2(this));
    }

    @Override
    protected View.OnClickListener unlockListener(AlertDialog dialog) {
        return new DialogActionListener4(this, 5, dialog);
    }

    /** Lock screen passed: the screen keeps its entries, nothing to reload. */
    public void onResultOk() {
    }
}
