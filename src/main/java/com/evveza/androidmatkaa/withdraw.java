/*
 * Withdraw form. onCreate wires up the amount field, the keyboard layout listener and the buttons,
 * shows the wallet, and then loadPopup fetches the "withdraw-popup" data; the same fetch runs
 * again after a successful unlock. The submit path checks that an amount was typed and that
 * accountNumber is set, and opens the bank details prompt instead of the confirmation when no
 * account is known. Nothing in this class assigns accountNumber, holderName, bankName or ifsc;
 * both dialogs treat a null accountNumber as a missing account.
 */
package com.evveza.androidmatkaa;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.android.volley.toolbox.Volley;
import com.janta555.R;

import app.ui.AppConstants;
import app.ui.ClickActionListener;
import app.ui.DialogActionListener;
import app.ui.DialogClickListener;
import app.ui.KeyboardLayoutListener2;
import app.ui.ProgressDialogHelper;
import app.ui.ResultCallbackHub;
import app.ui.WithdrawErrorListener6;
import app.ui.WithdrawPopupCallback;
import app.ui.WithdrawRequest2;
import app.ui.ZeroInputWatcher;

/** Withdraw request form. */
public class withdraw extends LockedScreen {
    /**
     * Static, so every withdraw instance shares it and it outlives the activity; moveView writes
     * the latest offset here.
     */
    public static int lastOffset;
    public EditText amountInput;
    public ProgressDialogHelper progressDialog;
    public String accountNumber;
    public String holderName;
    public String ifsc;
    public String bankName;
    public ActivityResultLauncher<Intent> lockScreenLauncher;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_withdraw);
        lockScreenLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultCallbackHub(this, 6));
        amountInput = findViewById(R.id.amount);
        amountInput.addTextChangedListener(new ZeroInputWatcher(this));
        View rootView = findViewById(R.id.root);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener2(this, rootView, findViewById(R.id.content)));
        ((TextView) findViewById(R.id.wallet)).setText(AppConstants.getWalletDisplay(this));
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.submit).setOnClickListener(new WithdrawClickListener());
        findViewById(R.id.bank_details).setOnClickListener(new DetailsClickListener(this));
        // The popup request runs on every create, so the data is fetched again whenever the
        // activity is recreated.
        loadPopup();
    }

    private void loadPopup() {
        progressDialog = new ProgressDialogHelper(this);
        progressDialog.show();
        // The activity is passed to both listeners, which receive the popup reply or the error.
        Volley.newRequestQueue(this).add(new WithdrawRequest2(this, AppConstants.apiUrl + "withdraw-popup", new WithdrawPopupCallback(this), new WithdrawErrorListener6(this)));
    }

    /** Back from a successful unlock: reload the rules and bank details. */
    public void onResultOk() {
        loadPopup();
    }

    /**
     * Stores the offset, then shifts the view vertically by that many pixels; for example, an
     * offset of -200 draws the view 200 pixels higher than its laid-out position.
     */
    public static void moveView(withdraw activity, View view, int offset) {
        lastOffset = offset;
        view.setTranslationY(offset);
    }

    @Override
    protected View.OnClickListener unlockListener(AlertDialog dialog) {
        return new DialogActionListener(this, dialog, 10);
    }

    /** Withdraw button: asks for confirmation before the request. */
    public class WithdrawClickListener implements View.OnClickListener {
        public final withdraw activity = withdraw.this;

        @Override
        public void onClick(View v) {
            // The input is trimmed first, so an amount of only spaces counts as empty: it shows
            // the toast and no dialog opens.
            if (amountInput.getText().toString().trim().isEmpty()) {
                Toast.makeText(activity, "Enter amount", Toast.LENGTH_SHORT).show();
                return;
            }
            // Only accountNumber is checked here; once it is set, the confirmation text uses
            // holderName, bankName and ifsc as they are.
            if (accountNumber == null) {
                // Reuses the details prompt so the user sees the add-bank message instead of a
                // confirmation.
                new DetailsClickListener(activity).onClick(v);
                return;
            }
            View view = LayoutInflater.from(activity).inflate(R.layout.withdraw_confirm, null);
            ((TextView) view.findViewById(R.id.msg)).setText("Withdraw ₹" + amountInput.getText().toString().trim()
                    + " to " + holderName + ", " + bankName + " A/c " + accountNumber + " (" + ifsc + ")?");
            AlertDialog dialog = new AlertDialog.Builder(activity).setView(view).create();
            // A transparent window background leaves only the inflated layout's own shape visible
            // around the dialog.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            view.findViewById(R.id.close).setOnClickListener(c -> dialog.dismiss());
            // The confirm listener gets this click listener, whose activity field points at the
            // screen, together with the dialog.
            view.findViewById(R.id.yes).setOnClickListener(new DialogClickListener(this, 8, dialog));
            dialog.show();
        }
    }

    /** Shows the bank account used for withdrawals, with a way to change it. */
    public static class DetailsClickListener implements View.OnClickListener {
        /**
         * Kept as an explicit field because the class is static and has no enclosing instance.
         */
        public final withdraw activity;

        public DetailsClickListener(withdraw activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            View view = LayoutInflater.from(activity).inflate(R.layout.withdraw_bank_prompt, null);
            ((TextView) view.findViewById(R.id.msg)).setText(activity.accountNumber == null
                    ? "Add your bank details before withdrawing."
                    : activity.holderName + "\n" + activity.bankName + "\nA/c " + activity.accountNumber + "\nIFSC " + activity.ifsc);
            AlertDialog dialog = new AlertDialog.Builder(activity).setView(view).create();
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            // The edit listener receives this listener and the dialog.
            view.findViewById(R.id.edit).setOnClickListener(new ClickActionListener(this, 9, dialog));
            dialog.show();
        }
    }
}
