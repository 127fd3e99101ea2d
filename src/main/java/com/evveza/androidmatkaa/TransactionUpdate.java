/*
 * Shows the result of a payment. The home button starts MainActivity in a new task and then
 * finishes this screen.
 */
package com.evveza.androidmatkaa;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.janta555.R;

import app.ui.BaseActivity;

/** Result page of an in-app payment (extra {@code type} = "success" or "fail"). */
public class TransactionUpdate extends BaseActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_transaction_update);
        // The match is case-sensitive: "SUCCESS", a missing extra, or any other value shows the
        // failure text.
        boolean success = "success".equals(getIntent().getStringExtra("type"));
        ((TextView) findViewById(R.id.msg)).setText(success ? "Payment successful. Coins will be added to your wallet." : "Payment failed.");
        findViewById(R.id.home).setOnClickListener(v -> {
            startActivity(new Intent(this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            // Finishing this screen keeps the result page from staying on the back stack.
            finish();
        });
    }
}
