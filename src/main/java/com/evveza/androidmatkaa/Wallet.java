/*
 * Shows the wallet balance and the latest transactions. onCreate shows the wallet value from
 * AppConstants, wires the navigation buttons to listener objects, and shows a progress dialog. It
 * then queues a WalletRequest to the wallet endpoint, with the reply going to CallbackDispatcher
 * code 9 and the error to CallbackDispatcher2 code 0. Those objects receive this activity, so the
 * recycler view and dialog fields are public for them to use.
 */
package com.evveza.androidmatkaa;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.Volley;
import com.janta555.R;

import app.callbacks.CallbackDispatcher;
import app.callbacks.CallbackDispatcher2;
import app.clicks.ClickRouter;
import app.clicks.ViewClickDispatcher;
import app.ui.AppConstants;
import app.ui.BetClickListener;
import app.ui.DialogActionListener4;
import app.ui.ProgressDialogHelper;
import app.ui.WalletClickListener;
import app.ui.WalletNavigationListener;
import app.ui.WalletRequest;

/** Wallet balance with the latest transactions. */
public class Wallet extends LockedScreen {
    public static int stateCode;
    public static int requestCode;
    public RecyclerView recyclerView;
    public ProgressDialogHelper progressDialog;
    public ActivityResultLauncher<Intent> lockScreenLauncher;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_wallet);
        // The lock-screen result callback does nothing.
        lockScreenLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        });
        recyclerView = findViewById(R.id.recyclerView);
        ((TextView) findViewById(R.id.wallet)).setText(AppConstants.getWalletDisplay(this));
        // Back and ledger share one listener class; the index 0 or 1 selects the action.
        findViewById(R.id.back).setOnClickListener(new WalletClickListener(this, 0));
        findViewById(R.id.ledger).setOnClickListener(new WalletClickListener(this, 1));
        // Deposit and transactions share WalletNavigationListener, with indexes 0 and 1.
        findViewById(R.id.deposit).setOnClickListener(new WalletNavigationListener(this, 0));
        findViewById(R.id.transactions).setOnClickListener(new WalletNavigationListener(this, 1));
        findViewById(R.id.withdraw).setOnClickListener(new ClickRouter(18, this));
        findViewById(R.id.deposit_history).setOnClickListener(new ViewClickDispatcher(13, this));
        findViewById(R.id.played).setOnClickListener(new BetClickListener(12, this));
        progressDialog = new ProgressDialogHelper(this);
        progressDialog.show();
        // The request receives this activity and the full endpoint URL; a new queue is created for
        // each screen creation.
        Volley.newRequestQueue(this).add(new WalletRequest(this, AppConstants.apiUrl + "wallet", new CallbackDispatcher(9, this), new CallbackDispatcher2(0, this)));
    }

    @Override
    protected View.OnClickListener unlockListener(AlertDialog dialog) {
        // Unlock dialog clicks use DialogActionListener4 with code 6.
        return new DialogActionListener4(this, 6, dialog);
    }
}
