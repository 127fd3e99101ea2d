/*
 * Lists starline markets. loadMarkets runs on create and again from onActivityResultOk. It shows a
 * progress dialog and queues a StarlineMarketsRequest to the "starline_markets" endpoint.
 * StarlineMarketsResponseListener handles the reply and StarlineErrorListener the failure. The
 * RecyclerView is found here, but no adapter or layout manager is set in this class.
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
import app.ui.DialogActionListener4;
import app.ui.ProgressDialogHelper;
import app.ui.StarlineErrorListener;
import app.ui.StarlineMarketsRequest;
import app.ui.StarlineMarketsResponseListener;

/** List of starline markets. */
public class starline_markets extends LockedScreen {
    public ProgressDialogHelper progressDialog;
    public RecyclerView recyclerView;
    public ActivityResultLauncher<Intent> lockScreenLauncher;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_starline_markets);
        // app.ui.ResponseHandler kind 3 receives the lock screen's result.
        lockScreenLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new app.ui.ResponseHandler(3, this));
        recyclerView = findViewById(R.id.recycler_view);
        loadMarkets();
    }

    @Override
    protected View.OnClickListener unlockListener(AlertDialog dialog) {
        return new DialogActionListener4(this, 17, dialog);
    }

    /**
     * After the lock screen returns OK, the market list is fetched again.
     */
    public void onActivityResultOk() {
        loadMarkets();
    }

    private void loadMarkets() {
        // Each load replaces the field with a new dialog.
        progressDialog = new ProgressDialogHelper(this);
        progressDialog.show();
        Volley.newRequestQueue(this).add(new StarlineMarketsRequest(this, AppConstants.apiUrl + "starline_markets", new StarlineMarketsResponseListener(this), new StarlineErrorListener(this)));
    }
}
