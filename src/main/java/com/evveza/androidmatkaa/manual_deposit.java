/*
 * Loads the manual-deposit details. onCreate keeps the "amount" extra, binds the list, wires back
 * and submit-request clicks, shows a progress dialog, and queues a ManualDepositSessionRequest to
 * the manual-deposit endpoint. A DepositResponseListener gets the response and a
 * ManualDepositErrorCallback gets errors; both hold this activity, so they reach recyclerView and
 * progressDialog.
 */
package com.evveza.androidmatkaa;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.Volley;
import com.janta555.R;

import app.ui.ActivityClickListener;
import app.ui.AppConstants;
import app.ui.BaseActivity;
import app.ui.DepositResponseListener;
import app.ui.ManualDepositErrorCallback;
import app.ui.OpenManualRequestClickListener;
import app.ui.ProgressDialogHelper;
import app.ui.ManualDepositSessionRequest;

/** Manual deposit: payment QR codes, UPI ids and bank details. */
public class manual_deposit extends BaseActivity {
    public RecyclerView recyclerView;
    public ProgressDialogHelper progressDialog;
    public String amount;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_manual_deposit);
        // Null when the starting intent has no "amount" extra.
        amount = getIntent().getStringExtra("amount");
        recyclerView = findViewById(R.id.recyclerView);
        findViewById(R.id.back).setOnClickListener(new ActivityClickListener(this, 1));
        findViewById(R.id.submit_request).setOnClickListener(new OpenManualRequestClickListener(this));
        // progressDialog is set before the request is queued, so it is non-null by the time either
        // listener runs.
        progressDialog = new ProgressDialogHelper(this);
        progressDialog.show();
        Volley.newRequestQueue(this).add(new ManualDepositSessionRequest(this, AppConstants.apiUrl + "manual-deposit", new DepositResponseListener(this), new ManualDepositErrorCallback(this)));
    }
}
