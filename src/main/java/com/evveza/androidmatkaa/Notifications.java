/*
 * Shows the user's notifications in a vertical list loaded from the "notifications" endpoint.
 * reload shows a progress dialog and queues a request whose success and error listeners both
 * receive this screen. The lock screen's result returns through lockScreenLauncher, and the unlock
 * prompt's button uses DialogActionListener2.
 */
package com.evveza.androidmatkaa;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.Volley;
import com.janta555.R;

import app.callbacks.CallbackDispatcher2;
import app.media.CategoryListenerImpl;
import app.ui.AppConstants;
import app.ui.BetClickListener;
import app.ui.DialogActionListener2;
import app.ui.NotificationsSessionRequest;
import app.ui.ProgressDialogHelper;
import q1.NotificationsErrorListener;

/** List of the notifications sent to the user. */
public class Notifications extends LockedScreen {
    /**
     * Public and replaced on each reload, so listeners holding this screen find the dialog of the
     * latest request.
     */
    public ProgressDialogHelper progressDialog;
    public RecyclerView recyclerView;
    public ActivityResultLauncher<Intent> lockScreenLauncher;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_notifications);
        recyclerView = findViewById(R.id.recycler_view);
        // A RecyclerView lays out no rows without a layout manager, so this is set before any
        // adapter arrives.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.back).setOnClickListener(new BetClickListener(7, this));
        // Registered in onCreate because AndroidX accepts result registrations only before the
        // activity is started.
        lockScreenLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CallbackDispatcher2(15, this));
        reload();
    }

    @Override
    protected View.OnClickListener unlockListener(AlertDialog dialog) {
        return new DialogActionListener2(this, 2, dialog);
    }

    public void reload() {
        progressDialog = new ProgressDialogHelper(this);
        progressDialog.show();
        NotificationsSessionRequest request = new NotificationsSessionRequest(this, AppConstants.apiUrl + "notifications", new CategoryListenerImpl(16, this), new NotificationsErrorListener(this));
        // Volley's defaults give one retry with a backoff multiplier of 1, so the retry's timeout
        // is twice timeoutMs.
        request.setRetryPolicy(new DefaultRetryPolicy(AppConstants.timeoutMs, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        Volley.newRequestQueue(this).add(request);
    }
}
