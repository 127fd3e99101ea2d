/*
 * Lists the user's deposit transactions. onCreate binds the list and the empty view, then reload
 * sends a Volley request to the "transactions" endpoint, with listeners that receive this
 * activity. reload is public so it can run again after the lock screen returns, and each run
 * replaces progressDialog with a new dialog.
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

import app.ui.AppConstants;
import app.ui.DepositRequest;
import app.ui.DialogActionListener4;
import app.ui.NoInternetErrorListener;
import app.ui.ProgressDialogHelper;
import app.ui.ResultCallbackHub;
import app.ui.TransactionsResponseListener;

/** Deposit transactions. */
public class transactions extends LockedScreen {
    public RecyclerView recyclerView;
    public View emptyView;
    public ProgressDialogHelper progressDialog;
    public ActivityResultLauncher<Intent> lockScreenLauncher;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_transactions);
        // Registered during onCreate, before the activity is started, as the Activity Result API
        // requires.
        lockScreenLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultCallbackHub(this, 5));
        recyclerView = findViewById(R.id.recyclerView);
        emptyView = findViewById(R.id.empty);
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        reload();
    }

    /** Loads the list; also run after a successful unlock. */
    public void reload() {
        progressDialog = new ProgressDialogHelper(this);
        progressDialog.show();
        // A new request queue is created on every reload; the activity itself is passed to both
        // listeners, which receive the reply or the error.
        Volley.newRequestQueue(this).add(new DepositRequest(this, AppConstants.apiUrl + "transactions", new TransactionsResponseListener(this), new NoInternetErrorListener(this)));
    }

    @Override
    protected View.OnClickListener unlockListener(AlertDialog dialog) {
        return new DialogActionListener4(this, 18, dialog);
    }
}
