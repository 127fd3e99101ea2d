/*
 * Lists the user's withdraw requests fetched from the server's "withdraw-requests" endpoint.
 * onCreate sets the layout, registers a result launcher handled by a ResponseHandler, binds the
 * list, empty view and back button, then calls onResultOk for the first load. onResultOk shows a
 * progress dialog and queues a WithdrawRequestsRequest whose response and error listeners both
 * receive this activity. LockedScreen's unlock dialog gets its button listener from
 * unlockListener.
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

import app.clicks.ClickDispatcher2;
import app.input.ResponseHandler;
import app.ui.AppConstants;
import app.ui.ClickActionListener;
import app.ui.ProgressDialogHelper;
import app.ui.WithdrawErrorListener3;
import app.ui.WithdrawRequestsRequest;
import app.ui.WithdrawResponseListener3;

/** List of withdraw requests. */
public class WithdrawRequests extends LockedScreen {
    public RecyclerView recyclerView;
    public View emptyView;
    public ProgressDialogHelper progressDialog;
    public ActivityResultLauncher<Intent> activityLauncher;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_withdraw_requests);
        // Registered in onCreate because the Activity Result API only accepts registration before
        // the activity is started.
        activityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResponseHandler(20, this));
        recyclerView = findViewById(R.id.recyclerView);
        emptyView = findViewById(R.id.empty);
        findViewById(R.id.back).setOnClickListener(new ClickDispatcher2(16, this));
        // The first load goes through the same method that runs after an unlock.
        onResultOk();
    }

    /** Loads the list; also run after a successful unlock. */
    public void onResultOk() {
        // Each load makes a new dialog and overwrites the field, so only the latest dialog stays
        // referenced here.
        progressDialog = new ProgressDialogHelper(this);
        progressDialog.show();
        // The endpoint name is appended straight to apiUrl with no separator added, and each call
        // builds a new Volley queue.
        Volley.newRequestQueue(this).add(new WithdrawRequestsRequest(this, AppConstants.apiUrl + "withdraw-requests", new WithdrawResponseListener3(this), new WithdrawErrorListener3(this)));
    }

    @Override
    protected View.OnClickListener unlockListener(AlertDialog dialog) {
        // Builds the unlock dialog's click listener with code 2 and the dialog itself.
        return new ClickActionListener(this, 2, dialog);
    }
}
