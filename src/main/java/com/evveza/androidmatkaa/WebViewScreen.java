package com.evveza.androidmatkaa;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.janta555.R;

import app.ui.BaseActivity;
import app.ui.WebViewDownloadListener;

/** In-app payment page: the gateway URL (extra "url") in a WebView; its result URLs end the screen. */
public class WebViewScreen extends BaseActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_web_view_screen);
        WebView webView = findViewById(R.id.web_view);
        // JavaScript is on for the page loaded from the "url" extra.
        webView.getSettings().setJavaScriptEnabled(true);
        // Setting a WebViewClient keeps link navigation inside this WebView instead of handing it
        // to a browser.
        webView.setWebViewClient(new WebViewClient());
        // Downloads started by the page go to this listener. Without one, the WebView ignores
        // them.
        webView.setDownloadListener(new WebViewDownloadListener(this));
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
