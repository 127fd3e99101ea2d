/*
 * Takes a deposit amount and starts payment through UPI apps or server-side payment gateways.
 * onCreate sets up the amount field, five quick-amount chips, a keyboard layout listener and a
 * click listener per payment option, then loads the gateway list from "deposit-gateways". UPI
 * payments go through UpiPaymentHelper, and their reply comes back in onActivityResult under
 * UPI_REQUEST_CODE, where confirmUpiPayment reports a success to "deposit-confirm". A gateway
 * result under paymentRequestCode triggers onPaymentResultOk, which asks "payment-status".
 */
package com.evveza.androidmatkaa;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.janta555.R;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.ui.AmountTextWatcher2;
import app.ui.AppConstants;
import app.ui.BaseActivity;
import app.ui.DepositCancelListener;
import app.ui.DepositClickListener;
import app.ui.DepositDialogOkListener;
import app.ui.DepositErrorListener;
import app.ui.DepositGatewayClickListener;
import app.ui.DepositMoneyRequest;
import app.ui.DepositOptionClickListener;
import app.ui.DepositOptionClickListener2;
import app.ui.DepositRequest2;
import app.ui.DepositRequest3;
import app.ui.DepositResponseListener;
import app.ui.DialogClickListener;
import app.ui.KeyboardLayoutListener;
import app.ui.PaymentCallback;
import app.ui.PaymentGatewayList;
import app.ui.ProgressDialogHelper;
import app.ui.UpiPaymentHelper;

/** Deposit screen: amount, UPI apps and payment gateways. */
public class deposit_money extends BaseActivity implements PaymentCallback {
    // Request code of the UPI intent (UpiPaymentHelper).
    private static final int UPI_REQUEST_CODE = 123;
    private static final String[] QUICK_AMOUNTS = {"100", "500", "1000", "2000", "5000"};
    /**
     * Parallel to QUICK_AMOUNTS: index i of both arrays belongs to the same chip, so the two must
     * have equal length.
     */
    private static final int[] QUICK_AMOUNT_IDS = {R.id.amount_100, R.id.amount_500, R.id.amount_1000, R.id.amount_2000, R.id.amount_5000};

    /**
     * Static, so every deposit_money instance shares this one generator.
     */
    public static SecureRandom random = new SecureRandom();
    public EditText amountInput;
    public ArrayList<latobold> amountViews = new ArrayList<>();
    public PaymentGatewayList gatewayList = new PaymentGatewayList();
    public ProgressDialogHelper progressDialog;
    public String paymentId = "";
    /**
     * Kept apart from UPI_REQUEST_CODE so onActivityResult can tell the two results apart.
     */
    public int paymentRequestCode = 124;
    public String hashKey = "";
    public String hash = "";

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_deposit_money);
        amountInput = findViewById(R.id.amount);
        amountInput.addTextChangedListener(new AmountTextWatcher2(this));
        for (int i = 0; i < QUICK_AMOUNTS.length; i++) {
            latobold chip = findViewById(QUICK_AMOUNT_IDS[i]);
            chip.setText(QUICK_AMOUNTS[i]);
            // Each chip's listener carries its own amount string and code 4.
            chip.setOnClickListener(new DialogClickListener(this, 4, QUICK_AMOUNTS[i]));
            amountViews.add(chip);
        }
        View rootView = findViewById(R.id.root);
        // The listener gets both the root and content views so it can react to layout changes such
        // as the keyboard opening.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this, rootView, findViewById(R.id.content)));
        findViewById(R.id.back).setOnClickListener(new DepositGatewayClickListener(this, 2));
        findViewById(R.id.gpay).setOnClickListener(new DepositClickListener(this, 0));
        findViewById(R.id.deposit).setOnClickListener(new DepositClickListener(this, 1));
        findViewById(R.id.paytm).setOnClickListener(new DepositOptionClickListener(this, 0));
        findViewById(R.id.paykuber).setOnClickListener(new DepositOptionClickListener(this, 1));
        findViewById(R.id.manual).setOnClickListener(new DepositOptionClickListener(this, 2));
        findViewById(R.id.imbgateway).setOnClickListener(new DepositGatewayClickListener(this, 0));
        findViewById(R.id.worldpay).setOnClickListener(new DepositGatewayClickListener(this, 1));
        findViewById(R.id.upigateway).setOnClickListener(new DepositOptionClickListener2(this, 0));
        findViewById(R.id.payminati).setOnClickListener(new DepositOptionClickListener2(this, 1));
        findViewById(R.id.video).setOnClickListener(new DepositOptionClickListener2(this, 2));
        progressDialog = new ProgressDialogHelper(this);
        progressDialog.show();
        // The progress dialog is shown before the gateway list request and stays until a listener
        // handles the reply.
        Volley.newRequestQueue(this).add(new DepositMoneyRequest(this, AppConstants.apiUrl + "deposit-gateways", new DepositResponseListener(this, 1), new DepositErrorListener(this, 1)));
    }

    /**
     * Shows a field error and returns false when the trimmed text is empty or not a number.
     */
    public boolean validateAmount() {
        String amount = amountInput.getText().toString().trim();
        if (amount.isEmpty()) {
            amountInput.setError("Enter amount");
            return false;
        }
        try {
            // Passes any text Double.parseDouble accepts, such as "250" or "99.5"; no range is
            // checked here.
            Double.parseDouble(amount);
            return true;
        } catch (NumberFormatException e) {
            amountInput.setError("Enter a valid amount");
            return false;
        }
    }

    /**
     * Only runs after validateAmount passes, and sends the trimmed amount with the chosen app
     * name.
     */
    public void startUpiPayment(String app) {
        if (!validateAmount()) {
            return;
        }
        UpiPaymentHelper helper = new UpiPaymentHelper(this);
        // Setting the callback lets the helper report back through onNoAppFound.
        helper.callback = this;
        helper.startUpiPayment(this, amountInput.getText().toString().trim(), app);
    }

    /** Asks the server for the gateway's payment page; DepositErrorListener opens it. */
    public void startGatewayPayment(String gateway) {
        if (!validateAmount()) {
            return;
        }
        String amount = amountInput.getText().toString().trim();
        // Falls back to an empty session when none is stored under "session".
        String session = getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("session", "");
        DepositErrorListener listener = new DepositErrorListener(this, 0);
        // The same listener object serves as both success and error listener.
        StringRequest request = new StringRequest(Request.Method.POST, AppConstants.apiUrl + "deposit-init", listener, listener) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("session", session);
                params.put("amount", amount);
                params.put("gateway", gateway);
                return params;
            }
        };
        // Initial timeout 0 with Volley's default retry count and backoff multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        progressDialog = new ProgressDialogHelper(this);
        progressDialog.show();
        Volley.newRequestQueue(this).add(request);
    }

    /** The gateway page returned: ask the server for the payment's status. */
    public void onPaymentResultOk() {
        progressDialog = new ProgressDialogHelper(this);
        progressDialog.show();
        // The status listeners come from package j1 and receive this activity.
        Volley.newRequestQueue(this).add(new DepositRequest3(this, AppConstants.apiUrl + "payment-status", new j1.PaymentStatusResponseListener(this), new j1.PaymentStatusErrorListener(this)));
    }

    @Override
    public void onNoAppFound() {
        Toast.makeText(this, "No UPI app found", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A gateway result other than RESULT_OK is ignored with no message shown.
        if (requestCode == paymentRequestCode) {
            if (resultCode == RESULT_OK) {
                onPaymentResultOk();
            }
        } else if (requestCode == UPI_REQUEST_CODE && data != null && data.getStringExtra("response") != null) {
            confirmUpiPayment(data.getStringExtra("response"));
        }
    }

    /** UPI apps reply "txnId=..&responseCode=..&Status=..&txnRef=.."; a success is reported to the server. */
    private void confirmUpiPayment(String response) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : response.split("&")) {
            // The limit of 2 keeps any "=" inside a value, and a pair without "=" is dropped.
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                // Keys are lowercased, so "Status" and "txnRef" are looked up as "status" and
                // "txnref".
                fields.put(kv[0].toLowerCase(), kv[1]);
            }
        }
        // A missing status gives null and counts as a failure; "SUCCESS" or "Success" both pass.
        if (!"success".equalsIgnoreCase(fields.get("status"))) {
            // Close goes to DepositCancelListener and Home to DepositDialogOkListener.
            new AlertDialog.Builder(this).setTitle("Payment failed").setMessage("The payment was not completed.")
                    .setNegativeButton("Close", new DepositCancelListener(this))
                    .setPositiveButton("Home", new DepositDialogOkListener(this)).show();
            return;
        }
        // A missing reference is sent as an empty string rather than null.
        String refNo = fields.containsKey("txnref") ? fields.get("txnref") : "";
        String refId = fields.containsKey("txnid") ? fields.get("txnid") : "";
        progressDialog = new ProgressDialogHelper(this);
        progressDialog.show();
        // Both references go to DepositRequest2; success and error are handled by listeners built
        // with code 0.
        Volley.newRequestQueue(this).add(new DepositRequest2(this, AppConstants.apiUrl + "deposit-confirm", new DepositResponseListener(this, 0), new DepositErrorListener(this, 0), refNo, refId));
    }

    public static void scrollMyView(deposit_money activity, View view, int offset) {
        // Moves the view vertically by offset pixels without changing its layout; the activity
        // argument is not used.
        view.setTranslationY(offset);
    }
}
