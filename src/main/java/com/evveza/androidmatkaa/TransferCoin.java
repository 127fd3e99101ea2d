/*
 * Runs the coin transfer form. It shows the wallet value, checks that the amount and mobile number
 * are not blank, then shows a progress dialog and queues a TransferCoinRequest to the
 * transfer-coin endpoint. The reply goes to ExitDialogHost and failures go to
 * TransferCoinErrorListener. The request receives this activity rather than the typed values, and
 * the input and dialog fields are public so it can read them.
 */
package com.evveza.androidmatkaa;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.android.volley.toolbox.Volley;
import com.janta555.R;

import app.ui.AppConstants;
import app.ui.DialogClickListener;
import app.ui.ExitDialogHost;
import app.ui.ProgressDialogHelper;
import app.ui.TransferCoinErrorListener;
import app.ui.TransferCoinRequest;

/** Transfer coins to another user. */
public class TransferCoin extends LockedScreen {
    public EditText amountInput;
    public EditText mobileInput;
    public EditText passwordInput;
    public ProgressDialogHelper progressDialog;
    public ActivityResultLauncher<Intent> lockLauncher;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_transfer_coin);
        // The lock-screen result callback does nothing.
        lockLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        });
        amountInput = findViewById(R.id.amount);
        mobileInput = findViewById(R.id.mobile);
        passwordInput = findViewById(R.id.password);
        ((TextView) findViewById(R.id.wallet)).setText(AppConstants.getWalletDisplay(this));
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.submit).setOnClickListener(v -> {
            // Trimming means a field holding only spaces counts as empty. Each check returns
            // early, so at most one error shows per tap.
            if (amountInput.getText().toString().trim().isEmpty()) {
                amountInput.setError("Enter amount");
                return;
            }
            if (mobileInput.getText().toString().trim().isEmpty()) {
                mobileInput.setError("Enter mobile number");
                return;
            }
            // Only the amount and mobile number are checked here; the password field is not
            // checked before sending.
            progressDialog = new ProgressDialogHelper(this);
            progressDialog.show();
            // A new request queue is created on each submit tap.
            Volley.newRequestQueue(this).add(new TransferCoinRequest(this, AppConstants.apiUrl + "transfer-coin", new ExitDialogHost(this), new TransferCoinErrorListener(this)));
        });
    }

    @Override
    protected View.OnClickListener unlockListener(AlertDialog dialog) {
        // Unlock dialog clicks use DialogClickListener with code 2.
        return new DialogClickListener(this, 2, dialog);
    }
}
