/*
 * Lists the user's deleted bank accounts from the server's "bank-history" endpoint. onCreate sets
 * the layout, registers a lock-screen result launcher handled by CategoryListenerImpl, wires the
 * back button to onBackPressed and calls refresh. refresh shows a progress dialog and queues a
 * BankHistoryRequest with a q1 response listener and a BankHistoryErrorListener, each holding this
 * activity. unlockListener supplies the unlock dialog's button listener.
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

import app.media.CategoryListenerImpl;
import app.ui.AppConstants;
import app.ui.BankHistoryErrorListener;
import app.ui.BankHistoryRequest;
import app.ui.DialogActionListener2;
import app.ui.ProgressDialogHelper;

/** Deleted bank accounts. */
public class bank_history extends LockedScreen {
    public RecyclerView recyclerView;
    public ProgressDialogHelper loadingDialog;
    public ActivityResultLauncher<Intent> lockScreenLauncher;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_bank_history);
        // Registered before the activity starts, as the Activity Result API requires.
        lockScreenLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CategoryListenerImpl(20, this));
        recyclerView = findViewById(R.id.recyclerView);
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        // The first load uses the same path as the reload after an unlock.
        refresh();
    }

    /** Loads the list; also run after a successful unlock. */
    public void refresh() {
        loadingDialog = new ProgressDialogHelper(this);
        loadingDialog.show();
        // The path is appended to apiUrl unchanged; a new request queue is made on every refresh.
        Volley.newRequestQueue(this).add(new BankHistoryRequest(this, AppConstants.apiUrl + "bank-history", new q1.DeletedBanksResponseListener(this), new BankHistoryErrorListener(this)));
    }

    @Override
    protected View.OnClickListener unlockListener(AlertDialog dialog) {
        // The unlock button gets a DialogActionListener2 built with code 7 and the dialog.
        return new DialogActionListener2(this, 7, dialog);
    }
}
