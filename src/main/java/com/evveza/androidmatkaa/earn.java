/*
 * Referral screen with two jobs: it shows the user's own code and loads an earning text from the
 * server. The own code comes from the "cuevasoft" shared preferences. The entered code is mirrored
 * into referralCode on every edit, so the submit listener can read a plain string. refresh shows a
 * progress dialog and queues a Volley request to the "earn" endpoint whose success and error
 * callbacks are dispatch classes given this activity. The unlock dialog's button dismisses the
 * dialog and starts LockScreen through a launcher registered in onCreate.
 */
package com.evveza.androidmatkaa;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.Volley;
import com.janta555.R;

import app.callbacks.CallbackDispatcher2;
import app.clicks.ClickDispatcher2;
import app.clicks.ClickRouter;
import app.input.ResponseHandler;
import app.media.CategoryListenerImpl;
import app.ui.AppConstants;
import app.ui.BetClickListener;
import app.ui.EarnSessionRequest;
import app.ui.ProgressDialogHelper;

/** Referral page: earning info, sharing of the own code and entry of a referral code. */
public class earn extends LockedScreen {
    public EditText referralInput;
    // The code typed in referralInput; BetClickListener (18) sends it
    public String referralCode = "";
    public TextView infoText;
    public ProgressDialogHelper progressDialog;
    private ActivityResultLauncher<Intent> lockScreenLauncher;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_earn);
        referralInput = findViewById(R.id.referral_code);
        infoText = findViewById(R.id.info);
        ((TextView) findViewById(R.id.my_code)).setText(getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("code", ""));
        // TextWatcher requires all three methods. Only afterTextChanged does work, after the edit
        // is applied.
        referralInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every change, so referralCode holds the full current text, or "" once
                // the field is cleared.
                referralCode = s.toString();
            }
        });
        findViewById(R.id.back).setOnClickListener(new ClickDispatcher2(20, this));
        findViewById(R.id.share).setOnClickListener(new ClickRouter(24, this));
        findViewById(R.id.submit).setOnClickListener(new BetClickListener(18, this));
        // Registered during onCreate, as the Activity Result API requires before the activity
        // starts. Results go to CategoryListenerImpl kind 25.
        lockScreenLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CategoryListenerImpl(25, this));
        refresh();
    }

    @Override
    protected View.OnClickListener unlockListener(AlertDialog dialog) {
        // The dialog is dismissed first so it does not stay over the screen while LockScreen is
        // open.
        return v -> {
            dialog.dismiss();
            lockScreenLauncher.launch(new Intent(this, LockScreen.class));
        };
    }

    /** Loads the earning info text. */
    public void refresh() {
        // Each call creates and shows a new helper, replacing the reference to any earlier one.
        progressDialog = new ProgressDialogHelper(this);
        progressDialog.show();
        // Kind 0 is not one of CallbackDispatcher2's response cases, so its default (earn) shows the reply
        EarnSessionRequest request = new EarnSessionRequest(this, AppConstants.apiUrl + "earn", new CallbackDispatcher2(0, this), new ResponseHandler(21, this));
        // Timeout comes from AppConstants.timeoutMs, while the retry count and backoff multiplier
        // stay at Volley's defaults.
        request.setRetryPolicy(new DefaultRetryPolicy(AppConstants.timeoutMs, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // A new request queue is created on every refresh.
        Volley.newRequestQueue(this).add(request);
    }
}
