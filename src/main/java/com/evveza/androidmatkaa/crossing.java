/*
 * Places a crossing jodi bet: the user types digits and one amount, and every ordered pair of
 * those digits is bet with that amount. Changing either field reruns CrossingAmountWatcher so the
 * total preview follows the input. On submit the pairs and amounts are joined into comma-separated
 * strings in numbers and amounts, the total is shown, and a JodiBidRequest goes to the "jodi-bid"
 * endpoint with CrossingResponseListener and CrossingErrorListener. reload is intentionally empty.
 */
package com.evveza.androidmatkaa;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.contract.ActivityResultContracts;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.Volley;
import com.janta555.R;

import java.math.BigInteger;
import java.util.ArrayList;

import app.callbacks.CallbackDispatcher2;
import app.ui.AppConstants;
import app.ui.BaseActivity;
import app.ui.CrossingAmountWatcher;
import app.ui.CrossingErrorListener;
import app.ui.CrossingResponseListener;
import app.ui.JodiBidRequest;
import app.ui.ProgressDialogHelper;

/** Crossing jodi with a total preview: every pair of the typed digits gets the amount. */
public class crossing extends BaseActivity {
    /**
     * Comma-joined jodis from the last submit, for example "11,12,21,22".
     */
    public String numbers = "";
    /**
     * Comma-joined amounts, one per jodi, in the same order as numbers.
     */
    public String amounts = "";
    public String market;
    public TextView totalView;
    public SharedPreferences preferences;
    /**
     * Kept current by the digits watcher and reread on submit.
     */
    public String digits = "";
    public ProgressDialogHelper progressDialog;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_crossing);
        market = getIntent().getStringExtra("market");
        preferences = getSharedPreferences("cuevasoft", Context.MODE_PRIVATE);
        progressDialog = new ProgressDialogHelper(this);
        totalView = findViewById(R.id.total);
        EditText digitsInput = findViewById(R.id.digits_input);
        EditText amountInput = findViewById(R.id.amount_input);
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CallbackDispatcher2(23, this));
        amountInput.addTextChangedListener(new CrossingAmountWatcher(this));
        // The preview multiplies by the digits typed so far, so a digits change recomputes it too.
        digitsInput.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                digits = s.toString();
                // A new watcher is built and fed the current amount text, so the preview is
                // recomputed exactly as if the amount had changed.
                new CrossingAmountWatcher(crossing.this).afterTextChanged(amountInput.getText());
            }
        });
        findViewById(R.id.submit).setOnClickListener(v -> {
            digits = digitsInput.getText().toString();
            String amount = amountInput.getText().toString();
            // Submit does nothing unless both fields are filled.
            if (digits.isEmpty() || amount.isEmpty()) {
                return;
            }
            ArrayList<String> jodis = new ArrayList<>();
            ArrayList<String> jodiAmounts = new ArrayList<>();
            // Pairs include a digit with itself: "123" gives 11,12,13,21,22,23,31,32,33, nine
            // jodis; a repeated digit such as "11" yields four "11" entries.
            for (char first : digits.toCharArray()) {
                for (char second : digits.toCharArray()) {
                    jodis.add("" + first + second);
                    jodiAmounts.add(amount);
                }
            }
            numbers = TextUtils.join(",", jodis);
            amounts = TextUtils.join(",", jodiAmounts);
            // BigInteger keeps the product exact: an amount of 10 with digits "123" shows 10 × 9 =
            // 90.
            totalView.setText(String.valueOf(new BigInteger(amount).multiply(BigInteger.valueOf(jodis.size()))));
            progressDialog.show();
            JodiBidRequest request = new JodiBidRequest(this, AppConstants.apiUrl + "jodi-bid", new CrossingResponseListener(this), new CrossingErrorListener(this));
            // Sets an initial timeout of 0 while keeping Volley's default retry count and backoff
            // multiplier.
            request.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            Volley.newRequestQueue(this).add(request);
        });
        findViewById(R.id.back).setOnClickListener(v -> finish());
    }

    /** Lock screen passed: the screen keeps its entries, nothing to reload. */
    public void reload() {
    }
}
