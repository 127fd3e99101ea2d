/*
 * Handles SP motor bet entry. The intent supplies the market, game, pana list and open flag, and
 * the views are stored in public fields. The click listeners for add, submit, the open and close
 * tabs and back all receive this activity and can reach those fields. Bets sit in three
 * index-aligned lists shown with a count and a total. onIndex removes a row and stores the new
 * total that BetRows.remove returns. When the open session is unavailable, the screen starts on
 * the close tab.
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
import androidx.recyclerview.widget.RecyclerView;

import com.janta555.R;

import java.util.ArrayList;
import java.util.List;

import app.clicks.ClickDispatcher;
import app.clicks.ClickDispatcher2;
import app.clicks.ClickRouter;
import app.ui.BetClickListener;
import app.ui.BetRows;
import app.ui.DialogClickListener;
import app.ui.FinishClickListener3;
import app.ui.IndexCallback;
import app.ui.SlidePanel;
import app.ui.SpMotorBackHandler;

/** SP motor: every pana made only of the typed digits is added with the amount. */
public class SpMotor extends LockedScreen implements IndexCallback {
    public EditText amountInput;
    public EditText digitsInput;
    public String uniqueDigits;
    public List<String> panaList;
    /**
     * numbers, amounts and types are index-aligned, so position i in each list describes the same
     * bet.
     */
    public ArrayList<String> numbers = new ArrayList<>();
    public ArrayList<String> amounts = new ArrayList<>();
    public ArrayList<String> types = new ArrayList<>();
    public RecyclerView recyclerView;
    public TextView countView;
    /**
     * The total is only as current as the last value returned by BetRows.remove or set by the add
     * listener.
     */
    public int totalAmount;
    public TextView totalView;
    public int session;
    public TextView openButton;
    public TextView closeButton;
    public TextView submitButton;
    public String openAvailable;
    public BetConfirmView betConfirm;
    public String market;
    public String game;
    public SlidePanel optionsPanel;
    public ActivityResultLauncher<Intent> lockLauncher;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_sp_motor);
        Intent intent = getIntent();
        market = intent.getStringExtra("market");
        game = intent.getStringExtra("game");
        // The pana list comes from the "list" extra through an unchecked cast.
        panaList = (ArrayList<String>) intent.getSerializableExtra("list");
        openAvailable = intent.getStringExtra("open_av");
        amountInput = findViewById(R.id.amount_input);
        digitsInput = findViewById(R.id.digits_input);
        recyclerView = findViewById(R.id.bet_list);
        countView = findViewById(R.id.bet_count);
        totalView = findViewById(R.id.total);
        openButton = findViewById(R.id.open_tab);
        closeButton = findViewById(R.id.close_tab);
        submitButton = findViewById(R.id.submit);
        optionsPanel = findViewById(R.id.panel);
        betConfirm = new BetConfirmView(this);
        ((TextView) findViewById(R.id.title)).setText(market + " - " + game);
        // The lock-screen result callback does nothing.
        lockLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> { });
        findViewById(R.id.add).setOnClickListener(new BetClickListener(10, this));
        submitButton.setOnClickListener(new ClickDispatcher(12, this));
        openButton.setOnClickListener(new ClickDispatcher2(13, this));
        closeButton.setOnClickListener(new ClickRouter(17, this));
        findViewById(R.id.back).setOnClickListener(new FinishClickListener3(this));
        getOnBackPressedDispatcher().addCallback(this, new SpMotorBackHandler(this));
        // Anything other than "1", including a missing extra, counts as the open session being
        // unavailable.
        if (!"1".equals(openAvailable)) {
            // performClick runs the close tab's listener as if the user had tapped it, which is
            // why it comes after the listener is attached.
            closeButton.performClick();
        }
    }

    @Override
    protected View.OnClickListener unlockListener(AlertDialog dialog) {
        return new DialogClickListener(this, 1, dialog);
    }

    @Override
    public void onIndex(int index) {
        // Storing the returned value keeps totalAmount in step with the rows left after the
        // removal.
        totalAmount = BetRows.remove(index, this, recyclerView, countView, totalView, numbers, amounts, types);
    }
}
