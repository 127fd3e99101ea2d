/*
 * Lists the Delhi markets with their rates and today's results. onCreate reads the preferences and
 * sets the title only when a "market" extra is present. It then wires the two history buttons and
 * the notification switch, and calls loadMarkets. onActivityResultOk runs the same load again.
 * loadMarkets shows a new progress dialog, stores it in progressDialog, and queues one request
 * whose response and error handlers are both given this activity.
 */
package com.evveza.androidmatkaa;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.Volley;
import com.janta555.R;

import app.clicks.ClickRouter;
import app.media.CategoryListenerImpl;
import app.ui.AppConstants;
import app.ui.BetClickListener;
import app.ui.DialogActionListener;
import app.ui.JodiMarketsListener;
import app.ui.MarketsSessionRequest;
import app.ui.ProgressDialogHelper;
import app.ui.TopicSwitchListener;

/** Delhi / jackpot market list with rates and today's results. */
public class DelhiJodiMarkets extends LockedScreen {
    public TextView singleRate;
    public TextView jodiRate;
    public RecyclerView marketList;
    public RecyclerView resultList;
    public ProgressDialogHelper progressDialog;
    public SharedPreferences prefs;
    public ActivityResultLauncher<Intent> lockScreenLauncher;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_delhi_jodi_markets);
        prefs = getSharedPreferences("cuevasoft", Context.MODE_PRIVATE);
        // The launcher must be registered in onCreate, before the activity starts.
        lockScreenLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new JodiMarketsListener(this));
        String market = getIntent().getStringExtra("market");
        if (market != null) {
            ((TextView) findViewById(R.id.title)).setText(market);
        }
        singleRate = findViewById(R.id.single_rate);
        jodiRate = findViewById(R.id.jodi_rate);
        marketList = findViewById(R.id.market_list);
        resultList = findViewById(R.id.result_list);
        findViewById(R.id.bid_history).setOnClickListener(new ClickRouter(7, this));
        findViewById(R.id.result_history).setOnClickListener(new BetClickListener(5, this));
        SwitchCompat notificationSwitch = findViewById(R.id.notification_switch);
        // The switch starts from the stored "delhi" value, where "1" means on. A missing key
        // defaults to "0", so the switch starts off.
        notificationSwitch.setChecked(prefs.getString("delhi", "0").equals("1"));
        notificationSwitch.setOnCheckedChangeListener(new TopicSwitchListener(this, 0));
        loadMarkets();
    }

    @Override
    protected View.OnClickListener unlockListener(AlertDialog dialog) {
        return new DialogActionListener(this, dialog, 2);
    }

    /**
     * Reloads the markets list from the server.
     */
    public void onActivityResultOk() {
        loadMarkets();
    }

    private void loadMarkets() {
        // Each load creates a new dialog and overwrites the field, so progressDialog always refers
        // to the most recent load's dialog.
        progressDialog = new ProgressDialogHelper(this);
        progressDialog.show();
        Volley.newRequestQueue(this).add(new MarketsSessionRequest(this, AppConstants.apiUrl + "delhi_markets", new app.input.ResponseHandler(11, this), new CategoryListenerImpl(12, this)));
    }
}
