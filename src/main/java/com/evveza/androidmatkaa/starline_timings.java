/*
 * Builds the screen for one starline market: it shows the market name from the "market" extra,
 * connects the header and notification controls to dispatcher listeners, and asks the server for
 * the market's time slots through Volley. The request is sent from onCreate and again from
 * onResultOk, so each load creates a new loadingDialog and the field points at the latest one. The
 * notification switch starts from the "starline" preference, where only "1" counts as on.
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

import app.clicks.ClickDispatcher;
import app.clicks.ClickDispatcher2;
import app.clicks.ViewClickDispatcher;
import app.ui.ActivityClickListener;
import app.ui.ActivityResultHandler;
import app.ui.AppConstants;
import app.ui.BetClickListener;
import app.ui.DialogActionListener2;
import app.ui.ProgressDialogHelper;
import app.ui.StarlineErrorListener2;
import app.ui.StarlineResponseListener;
import app.ui.StarlineSessionRequest;
import app.ui.TopicSwitchListener;

/** Time slots of one starline market. */
public class starline_timings extends LockedScreen {
    /**
     * Replaced on every loadSlots call, so code that reaches it through this activity gets the
     * dialog of the most recent request.
     */
    public ProgressDialogHelper loadingDialog;
    public SharedPreferences prefs;
    public SwitchCompat notificationSwitch;
    public View overlayLayout;
    public RecyclerView recyclerView;
    public ActivityResultLauncher<Intent> lockScreenLauncher;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_starline_timings);
        prefs = getSharedPreferences("cuevasoft", Context.MODE_PRIVATE);
        // Registered in onCreate, before the activity is started, because the Activity Result API
        // throws if a launcher is registered later.
        lockScreenLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this, 2));
        String market = getIntent().getStringExtra("market");
        // Without the extra, the title keeps the text from the layout.
        if (market != null) {
            ((TextView) findViewById(R.id.title)).setText(market);
        }
        recyclerView = findViewById(R.id.recycler_view);
        overlayLayout = findViewById(R.id.overlay);
        notificationSwitch = findViewById(R.id.notification_switch);
        // 24 is not a listed kind, so ClickDispatcher takes its starline_timings default branch.
        findViewById(R.id.result_history).setOnClickListener(new ClickDispatcher(24, this));
        findViewById(R.id.back).setOnClickListener(new ClickDispatcher2(27, this));
        findViewById(R.id.bid_history).setOnClickListener(new ViewClickDispatcher(22, this));
        findViewById(R.id.overlay_close).setOnClickListener(new BetClickListener(28, this));
        findViewById(R.id.notification_row).setOnClickListener(new ActivityClickListener(this, 0));
        // A missing preference falls back to "0", so the switch starts off; any value other than
        // "1" also reads as off.
        notificationSwitch.setChecked(prefs.getString("starline", "0").equals("1"));
        notificationSwitch.setOnCheckedChangeListener(new TopicSwitchListener(this, 2));
        loadSlots();
    }

    @Override
    protected View.OnClickListener unlockListener(AlertDialog dialog) {
        return new DialogActionListener2(this, 14, dialog);
    }

    public void onResultOk() {
        loadSlots();
    }

    private void loadSlots() {
        loadingDialog = new ProgressDialogHelper(this);
        loadingDialog.show();
        // A new request queue is created on each load, and the activity is handed to both the
        // reply listener and the error listener.
        Volley.newRequestQueue(this).add(new StarlineSessionRequest(this, AppConstants.apiUrl + "starline_timings", new StarlineResponseListener(this), new StarlineErrorListener2(this)));
    }
}
