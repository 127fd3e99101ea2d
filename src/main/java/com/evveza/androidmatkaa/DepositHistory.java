/*
 * Shows the user's list of deposit requests. reload shows a progress dialog and queues one
 * request; both its response and error listeners are given this activity. onCreate calls reload
 * once. reload is public, so the list can be fetched again without recreating the screen. The
 * unlock dialog listener and the lock-screen launcher complete the LockedScreen setup.
 */
package com.evveza.androidmatkaa;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.Volley;
import com.janta555.R;

import app.callbacks.CallbackDispatcher2;
import app.clicks.ClickDispatcher2;
import app.ui.AppConstants;
import app.ui.DepositHistoryErrorListener;
import app.ui.DepositHistoryRequest;
import app.ui.DepositHistoryResponseListener;
import app.ui.DialogActionListener;
import app.ui.ProgressDialogHelper;

/** List of manual deposit requests. */
public class DepositHistory extends LockedScreen {
    public RecyclerView historyList;
    public ProgressDialogHelper progressDialog;
    public ActivityResultLauncher<Intent> lockScreenLauncher;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_deposit_history);
        // The launcher must be registered in onCreate, before the activity starts.
        lockScreenLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CallbackDispatcher2(12, this));
        historyList = findViewById(R.id.recyclerView);
        findViewById(R.id.back).setOnClickListener(new ClickDispatcher2(6, this));
        reload();
    }

    /** Loads the list; also run after a successful unlock. */
    public void reload() {
        // The field is replaced on every reload, so it refers to the dialog of the latest call.
        progressDialog = new ProgressDialogHelper(this);
        progressDialog.show();
        Volley.newRequestQueue(this).add(new DepositHistoryRequest(this, AppConstants.apiUrl + "deposit-history", new DepositHistoryResponseListener(this), new DepositHistoryErrorListener(this)));
    }

    @Override
    protected View.OnClickListener unlockListener(AlertDialog dialog) {
        return new DialogActionListener(this, dialog, 3);
    }
}
