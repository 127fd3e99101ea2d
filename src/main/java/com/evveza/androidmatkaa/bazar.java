/*
 * Loads the bazar market list from the server's "bazar" endpoint into a RecyclerView. onCreate
 * sets the layout, registers a lock-screen launcher handled by CallbackDispatcher2, reads the
 * "market" extra into marketName and calls reload. reload shows a progress dialog and queues a
 * BazarRequest whose listeners get this activity. unlockListener hands the unlock dialog a
 * DialogActionListener4.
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
import app.ui.AppConstants;
import app.ui.BazarErrorListener;
import app.ui.BazarRequest;
import app.ui.BazarResponseListener;
import app.ui.DialogActionListener4;
import app.ui.ProgressDialogHelper;

/** Bazar market list. */
public class bazar extends LockedScreen {
    public ProgressDialogHelper loadingDialog;
    public RecyclerView recyclerView;
    public String marketName;
    public ActivityResultLauncher<Intent> lockScreenLauncher;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_bazar);
        lockScreenLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CallbackDispatcher2(21, this));
        // Null when the starting intent carries no "market" extra.
        marketName = getIntent().getStringExtra("market");
        recyclerView = findViewById(R.id.recycler_view);
        // Runs the first load; the same method serves later reloads.
        reload();
    }

    @Override
    protected View.OnClickListener unlockListener(AlertDialog dialog) {
        // Code 8 and the dialog select what the unlock button does.
        return new DialogActionListener4(this, 8, dialog);
    }

    public void reload() {
        loadingDialog = new ProgressDialogHelper(this);
        loadingDialog.show();
        // Each reload creates a fresh dialog and request queue, and the path is appended straight
        // to apiUrl.
        Volley.newRequestQueue(this).add(new BazarRequest(this, AppConstants.apiUrl + "bazar", new BazarResponseListener(this), new BazarErrorListener(this)));
    }
}
