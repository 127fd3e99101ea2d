/*
 * Shows a chart page in a WebView using the "href" and optional "title" extras from the starting
 * intent. JavaScript is enabled, and a plain WebViewClient keeps link navigation inside the view.
 * refresh reloads the current page, and unlockListener supplies the unlock dialog's button
 * listener.
 */
package com.evveza.androidmatkaa;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.janta555.R;

import app.media.CategoryListenerImpl;
import app.ui.DialogActionListener4;

/** Chart web page. */
public class charts extends LockedScreen {
    public WebView webView;
    public ActivityResultLauncher<Intent> lockScreenLauncher;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_charts);
        lockScreenLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CategoryListenerImpl(22, this));
        String title = getIntent().getStringExtra("title");
        // The layout's title text is left unchanged when no "title" extra is given.
        if (title != null) {
            ((TextView) findViewById(R.id.title)).setText(title);
        }
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // Without a WebViewClient, WebView hands link clicks to an external browser instead of
        // loading them here.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("href"));
    }

    @Override
    protected View.OnClickListener unlockListener(AlertDialog dialog) {
        return new DialogActionListener4(this, 9, dialog);
    }

    public void refresh() {
        // Reloads whatever page the WebView is showing, which may differ from the original "href"
        // after navigation.
        webView.reload();
    }
}
