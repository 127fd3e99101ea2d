/*
 * Final screen after a bet. It reads the market name and the "is_open" and "is_close" extras into
 * public fields, then connects the home and play-again buttons to dispatcher listeners that
 * receive this activity. onResultOk is empty because the screen has no data to reload.
 */
package com.evveza.androidmatkaa;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.janta555.R;

import app.clicks.ClickDispatcher2;
import app.clicks.ViewClickDispatcher;
import app.ui.ClickActionListener;
import app.ui.ResultCallbackHub;

/** Shown after a bet is placed. */
public class thankyou extends LockedScreen {
    public String market;
    public String isOpen;
    public String isClose;
    public ActivityResultLauncher<Intent> activityLauncher;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_thankyou);
        // Registered in onCreate, before the activity is started, as the Activity Result API
        // requires.
        activityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultCallbackHub(this, 4));
        Intent intent = getIntent();
        // A missing market extra becomes an empty string, so market is never null; isOpen and
        // isClose stay null when their extras are absent.
        market = intent.getStringExtra("market") == null ? "" : intent.getStringExtra("market");
        isOpen = intent.getStringExtra("is_open");
        isClose = intent.getStringExtra("is_close");
        findViewById(R.id.home).setOnClickListener(new ClickDispatcher2(99, this));
        findViewById(R.id.play_again).setOnClickListener(new ViewClickDispatcher(99, this));
    }

    /** Back from a successful unlock: nothing to reload. */
    public void onResultOk() {
    }

    @Override
    protected View.OnClickListener unlockListener(AlertDialog dialog) {
        return new ClickActionListener(this, 8, dialog);
    }
}
