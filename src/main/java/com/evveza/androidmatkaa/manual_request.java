/*
 * Form that reports a manual deposit. It takes an amount, prefilled from the "amount" extra when
 * present, a transaction id, a note, and an optional picked image. readBase64 turns the image into
 * text kept in imageData. Submit requires a non-blank amount and transaction id, then shows
 * loadingDialog and queues a ManualDepositRequest to manual-deposit-request. The response and
 * error listeners hold this activity and reach the public fields.
 */
package com.evveza.androidmatkaa;

import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.android.volley.toolbox.Volley;
import com.janta555.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import app.ui.AppConstants;
import app.ui.BaseActivity;
import app.ui.ManualDepositRequest;
import app.ui.ManualRequestErrorListener;
import app.ui.ManualRequestResponseListener;
import app.ui.ProgressDialogHelper;

/** Form that reports a manual deposit. */
public class manual_request extends BaseActivity {
    public EditText amountInput;
    public EditText transactionIdInput;
    public EditText noteInput;
    /**
     * The picked image's bytes as Base64 with no line breaks. It is null before any pick and null
     * after a read that failed.
     */
    public String imageData;
    public ProgressDialogHelper loadingDialog;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_manual_request);
        amountInput = findViewById(R.id.amount);
        transactionIdInput = findViewById(R.id.transaction_id);
        noteInput = findViewById(R.id.note);
        String amount = getIntent().getStringExtra("amount");
        if (amount != null) {
            amountInput.setText(amount);
        }
        TextView imageName = findViewById(R.id.image_name);
        // GetContent delivers a null uri when the user backs out, and then nothing changes.
        ActivityResultLauncher<String> imagePicker = registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> {
            if (uri != null) {
                imageData = readBase64(uri);
                // A failed read sets imageData to null, replacing any earlier image, and clears
                // the shown name.
                imageName.setText(imageData == null ? "" : uri.getLastPathSegment());
            }
        });
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.choose_image).setOnClickListener(v -> imagePicker.launch("image/*"));
        findViewById(R.id.submit).setOnClickListener(v -> {
            // trim makes whitespace-only input count as empty. Checks stop at the first failing
            // field, so one error shows at a time, and the note is never required.
            if (amountInput.getText().toString().trim().isEmpty()) {
                amountInput.setError("Enter amount");
                return;
            }
            if (transactionIdInput.getText().toString().trim().isEmpty()) {
                transactionIdInput.setError("Enter transaction id");
                return;
            }
            // Each submit makes a new dialog before queuing the request, so the listeners see the
            // current one.
            loadingDialog = new ProgressDialogHelper(this);
            loadingDialog.show();
            Volley.newRequestQueue(this).add(new ManualDepositRequest(this, AppConstants.apiUrl + "manual-deposit-request", new ManualRequestResponseListener(this), new ManualRequestErrorListener(this)));
        });
    }

    /**
     * Copies the stream into memory in 8 KB chunks, then encodes the whole byte array. The full
     * image is therefore held twice, as bytes and as text. A null stream makes in.read throw
     * NullPointerException, which is caught, so the method returns null.
     */
    private String readBase64(Uri uri) {
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at end of stream; the > 0 test also stops on a zero-length read.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (IOException | NullPointerException e) {
            e.printStackTrace();
            return null;
        }
    }
}
