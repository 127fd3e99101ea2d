/*
 * Shows the permission layout and gives its submit button a ViewClickDispatcher built with this
 * screen; onCreate does nothing else.
 */
package com.evveza.androidmatkaa;

import android.os.Bundle;

import com.janta555.R;

import app.clicks.ViewClickDispatcher;
import app.ui.BaseActivity;

/** Asks for the notification permission. */
public class PermissionScreen extends BaseActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_permission_screen);
        findViewById(R.id.submit).setOnClickListener(new ViewClickDispatcher(7, this));
    }
}
