/*
 * Shows a notice page behind the app lock. onCreate registers the lock-screen launcher and then
 * calls load. load shows a progress dialog and queues a NoticeRequest to the "notice" endpoint on
 * a new Volley queue, with one app.ui and one app.input ResponseHandler as its two listeners. The
 * WebView is looked up once in onCreate. load runs again each time the lock screen returns
 * RESULT_OK.
 */
package com.evveza.androidmatkaa;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.Volley;
import com.janta555.R;

import app.ui.AppConstants;
import app.ui.DialogActionListener2;
import app.ui.NoticeRequest;
import app.ui.ProgressDialogHelper;

/** Notice page: HTML content from the server in a WebView. */
public class notice extends LockedScreen {
    public ProgressDialogHelper loadingDialog;
    public WebView webView;
    public ActivityResultLauncher<Intent> lockScreenLauncher;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_notice);
        webView = findViewById(R.id.web_view);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        // The Activity Result API requires registration while the activity is being created,
        // before it is started. Only RESULT_OK reloads the page, so a cancelled or failed unlock
        // leaves the page as it was.
        lockScreenLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK) {
                load();
            }
        });
        load();
    }

    @Override
    protected View.OnClickListener unlockListener(AlertDialog dialog) {
        return new DialogActionListener2(this, 12, dialog);
    }

    private void load() {
        // Each call builds a new dialog and overwrites the field. An earlier dialog that is still
        // showing can no longer be reached through this field.
        loadingDialog = new ProgressDialogHelper(this);
        loadingDialog.show();
        NoticeRequest request = new NoticeRequest(this, AppConstants.apiUrl + "notice", new app.ui.ResponseHandler(0, this), new app.input.ResponseHandler(26, this));
        // The timeout comes from AppConstants. The retry count and backoff multiplier are Volley's
        // defaults.
        request.setRetryPolicy(new DefaultRetryPolicy(AppConstants.timeoutMs, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        Volley.newRequestQueue(this).add(request);
    }
}
