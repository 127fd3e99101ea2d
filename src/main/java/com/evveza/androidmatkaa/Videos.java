/*
 * Loads the notice-board page. reload() shows a progress dialog and queues a NoticeBoardRequest to
 * the notice-board endpoint. The reply and errors go to listener objects that receive this
 * activity and can reach the web view through its public field. onCreate calls reload() once, and
 * lock-screen results go to CallbackDispatcher2 with code 19.
 */
package com.evveza.androidmatkaa;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.callbacks.CallbackDispatcher2;
import app.listeners.NoticeErrorListener;
import app.media.CategoryListenerImpl;
import app.ui.AppConstants;
import app.ui.BetClickListener;
import app.ui.DialogActionListener2;
import app.ui.NoticeBoardRequest;
import app.ui.ProgressDialogHelper;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.Volley;
import com.janta555.R;

/** Notice board page: HTML content from the server shown in a WebView. */
public class Videos extends LockedScreen {
    public ProgressDialogHelper progressDialog;
    public WebView webView;
    public ActivityResultLauncher<Intent> lockScreenLauncher;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_videos);
        webView = findViewById(R.id.web_view);
        findViewById(R.id.back).setOnClickListener(new BetClickListener(11, this));
        lockScreenLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CallbackDispatcher2(19, this));
        reload();
    }

    @Override
    protected View.OnClickListener unlockListener(AlertDialog dialog) {
        return new DialogActionListener2(this, 6, dialog);
    }

    /**
     * Each call creates a fresh dialog and a fresh request queue, and replaces the stored dialog.
     */
    public void reload() {
        progressDialog = new ProgressDialogHelper(this);
        progressDialog.show();
        NoticeBoardRequest request = new NoticeBoardRequest(this, AppConstants.apiUrl + "notice-board", new CategoryListenerImpl(18, this), new NoticeErrorListener(this));
        // Starts from AppConstants.timeoutMs; Volley's default retry count and backoff multiplier
        // make each retry's timeout grow from that value.
        request.setRetryPolicy(new DefaultRetryPolicy(AppConstants.timeoutMs, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        Volley.newRequestQueue(this).add(request);
    }
}
