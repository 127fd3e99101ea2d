package com.evveza.androidmatkaa;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.janta555.R;

import app.media.CategoryListenerImpl;
import app.ui.AppLock;
import app.ui.BaseActivity;
import app.ui.DialogActionListener4;

/** Chart web page. */
public class charts extends BaseActivity {
    public WebView webView;
    public ActivityResultLauncher<Intent> lockScreenLauncher;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_charts);
        lockScreenLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CategoryListenerImpl(22, this));
        String title = getIntent().getStringExtra("title");
        if (title != null) {
            ((TextView) findViewById(R.id.title)).setText(title);
        }
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("href"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppLock.onAppResumed();
        if (AppLock.consumeLock()) {
            AlertDialog dialog = HomeLockDialog.show(this);
            dialog.findViewById(R.id.unlock).setOnClickListener(new DialogActionListener4(this, 9, dialog));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppLock.onAppPaused();
    }

    public void refresh() {
        webView.reload();
    }
}
