/*
 * Shows how-to-play text fetched from the server. onCreate binds the views and registers the
 * lock-screen launcher, then calls reload. reload shows a progress dialog and queues a
 * HowToPlayRequest to the how-to-play endpoint. A ResponseHandler of kind 23 gets the response and
 * a CategoryListenerImpl gets errors; both hold this activity, so they reach contentText and
 * progressDialog through the public fields.
 */
package com.evveza.androidmatkaa;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.Volley;
import com.janta555.R;

import app.callbacks.CallbackDispatcher2;
import app.input.ResponseHandler;
import app.media.CategoryListenerImpl;
import app.ui.AppConstants;
import app.ui.DialogActionListener2;
import app.ui.HowToPlayRequest;
import app.ui.ProgressDialogHelper;

/** How-to-play page: HTML text from the server. */
public class howot extends LockedScreen {
    public TextView contentText;
    public ProgressDialogHelper progressDialog;
    public ActivityResultLauncher<Intent> lockScreenLauncher;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_howot);
        contentText = findViewById(R.id.content);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        // The launcher is registered in onCreate because registerForActivityResult throws once the
        // activity has reached STARTED.
        lockScreenLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CallbackDispatcher2(27, this));
        reload();
    }

    @Override
    protected View.OnClickListener unlockListener(AlertDialog dialog) {
        return new DialogActionListener2(this, 10, dialog);
    }

    public void reload() {
        // Each reload makes a new dialog and replaces the field, so the handlers always see the
        // dialog of the latest request.
        progressDialog = new ProgressDialogHelper(this);
        progressDialog.show();
        // Kind 0 is not one of CategoryListenerImpl's failure cases, so its default (howot) handles errors
        HowToPlayRequest request = new HowToPlayRequest(this, AppConstants.apiUrl + "how-to-play", new ResponseHandler(23, this), new CategoryListenerImpl(0, this));
        // The initial timeout comes from AppConstants.timeoutMs, while the retry count and backoff
        // multiplier keep Volley's defaults.
        request.setRetryPolicy(new DefaultRetryPolicy(AppConstants.timeoutMs, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // A new request queue is built on every call, so each reload uses its own queue.
        Volley.newRequestQueue(this).add(request);
    }
}
