/*
 * Shows the wallet ledger. onCreate registers the lock launcher with a CallbackDispatcher2 of kind
 * 28, binds the list, and calls reload. reload shows a progress dialog and queues a
 * LedgerMobileRequest to the ledger endpoint. A CategoryListenerImpl of kind 0 gets the response
 * and a LedgerErrorListener gets failures; both hold this activity, so they reach recyclerView and
 * progressDialog through the public fields.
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
import app.listeners.LedgerErrorListener;
import app.media.CategoryListenerImpl;
import app.ui.AppConstants;
import app.ui.DialogActionListener4;
import app.ui.LedgerMobileRequest;
import app.ui.ProgressDialogHelper;

/** Wallet ledger by mobile number. */
public class ledger extends LockedScreen {
    public RecyclerView recyclerView;
    public ProgressDialogHelper progressDialog;
    public ActivityResultLauncher<Intent> lockScreenLauncher;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_ledger);
        lockScreenLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CallbackDispatcher2(28, this));
        recyclerView = findViewById(R.id.recyclerView);
        // Back goes through onBackPressed, so any registered back callbacks run before the default
        // finish.
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        reload();
    }

    /** Loads the ledger; also run after a successful unlock. */
    public void reload() {
        // A new dialog is made on each reload, replacing the field that the listeners read.
        progressDialog = new ProgressDialogHelper(this);
        progressDialog.show();
        // No retry policy is set on this request, so Volley's default timeout and retries apply.
        Volley.newRequestQueue(this).add(new LedgerMobileRequest(this, AppConstants.apiUrl + "ledger", new CategoryListenerImpl(0, this), new LedgerErrorListener(this)));
    }

    @Override
    protected View.OnClickListener unlockListener(AlertDialog dialog) {
        return new DialogActionListener4(this, 12, dialog);
    }
}
