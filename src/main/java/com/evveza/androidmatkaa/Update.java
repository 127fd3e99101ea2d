/*
 * Shows the update log from the "log" extra, and the submit button opens the "link" extra with
 * ACTION_VIEW, so the system picks the app that handles it.
 */
package com.evveza.androidmatkaa;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import com.janta555.R;

import app.ui.BaseActivity;

/** Forced-update screen: shows the update log and opens the update link. */
public class Update extends BaseActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_update);
        // The link is read once here and captured by the click listener.
        String link = getIntent().getStringExtra("link");
        ((TextView) findViewById(R.id.log)).setText(getIntent().getStringExtra("log"));
        findViewById(R.id.submit).setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link))));
    }
}
