/*
 * Bulk jodi entry. The user types a number and an amount, and dispatcher objects that each hold
 * this activity handle add, the OPEN and CLOSE tabs, submit and back, working through the public
 * fields. numbers, amounts and types are parallel lists, one bet per index. onIndex removes the
 * row at an index through BetRows.remove, which gets the list view, the count and total labels and
 * all three lists, and returns the new total. System back is routed to JodiBulkBackCallback.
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

import app.clicks.ClickDispatcher;
import app.clicks.ClickDispatcher2;
import app.clicks.ClickRouter;
import app.clicks.ViewClickDispatcher;
import app.media.CategoryListenerImpl;
import app.ui.BetClickListener;
import app.ui.BetRows;
import app.ui.DialogActionListener4;
import app.ui.IndexCallback;
import app.ui.JodiBulkBackCallback;

/** Jodi bulk entry. */
public class jodi_bulk extends LockedScreen implements IndexCallback {
    public EditText numberInput;
    public EditText amountInput;
    /**
     * Comes from the "list" extra through an unchecked cast, and is null when that extra is
     * missing.
     */
    public ArrayList<String> validNumbers;
    /**
     * numbers, amounts and types must stay the same length and in step, because BetRows.remove
     * receives all three and works by a single index.
     */
    public ArrayList<String> numbers = new ArrayList<>();
    public ArrayList<String> amounts = new ArrayList<>();
    public ArrayList<String> types = new ArrayList<>();
    public String game;
    public String market;
    public int session;
    public RecyclerView betList;
    public TextView countText;
    public int totalAmount;
    public TextView totalText;
    public TextView openButton;
    public TextView closeButton;
    /**
     * The raw "open_av" extra, null when it was not sent.
     */
    public String openAvailable;
    public BetConfirmView betSubmitter;
    public DrawerLayout overlayPanel;
    public ActivityResultLauncher<Intent> lockScreenLauncher;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_jodi_bulk);
        Intent intent = getIntent();
        market = intent.getStringExtra("market");
        game = intent.getStringExtra("game");
        openAvailable = intent.getStringExtra("open_av");
        validNumbers = (ArrayList<String>) intent.getSerializableExtra("list");
        numberInput = findViewById(R.id.number_input);
        amountInput = findViewById(R.id.amount_input);
        betList = findViewById(R.id.bet_list);
        countText = findViewById(R.id.bet_count);
        totalText = findViewById(R.id.total);
        openButton = findViewById(R.id.open_tab);
        closeButton = findViewById(R.id.close_tab);
        overlayPanel = findViewById(R.id.overlay);
        // Built in onCreate with this activity, before the submit listener is attached, so the
        // field is set before any click can reach it.
        betSubmitter = new BetConfirmView(this);
        ((TextView) findViewById(R.id.title)).setText(market + " - " + game);
        // Registered here because launchers must be registered before the activity is started.
        lockScreenLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CategoryListenerImpl(0, this));
        findViewById(R.id.back).setOnClickListener(new ClickDispatcher(20, this));
        closeButton.setOnClickListener(new ClickDispatcher2(24, this));
        findViewById(R.id.add).setOnClickListener(new ClickRouter(27, this));
        openButton.setOnClickListener(new ViewClickDispatcher(17, this));
        findViewById(R.id.submit).setOnClickListener(new BetClickListener(22, this));
        // Registering with this activity as lifecycle owner removes the callback when the activity
        // is destroyed. While registered, it replaces the default finish on back.
        getOnBackPressedDispatcher().addCallback(this, new JodiBulkBackCallback(this));
    }

    @Override
    protected View.OnClickListener unlockListener(AlertDialog dialog) {
        return new DialogActionListener4(this, 11, dialog);
    }

    /** Lock screen passed: the screen keeps its entries, nothing to reload. */
    public void refresh() {
    }

    @Override
    public void onIndex(int index) {
        // totalAmount takes the value BetRows.remove returns, so after a removal it matches the
        // rows that remain.
        totalAmount = BetRows.remove(index, this, betList, countText, totalText, numbers, amounts, types);
    }
}
