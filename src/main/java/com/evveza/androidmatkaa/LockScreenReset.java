/*
 * Form for changing the stored MPIN, with current, new and confirm fields plus back and logout
 * buttons. The fields and the shared "cuevasoft" preferences sit in public fields, where the click
 * handlers that receive this screen can reach them.
 */
package com.evveza.androidmatkaa;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.EditText;

import com.janta555.R;

import app.clicks.ClickDispatcher;
import app.clicks.ClickRouter;
import app.ui.AppLock;
import app.ui.BaseActivity;
import app.ui.BetClickListener;

/** Changes the stored MPIN; also offers logout. */
public class LockScreenReset extends BaseActivity {
    public EditText currentPin;
    public EditText newPin;
    public EditText confirmPin;
    public SharedPreferences prefs;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_lock_screen_reset);
        prefs = getSharedPreferences("cuevasoft", Context.MODE_PRIVATE);
        currentPin = findViewById(R.id.current_pin);
        newPin = findViewById(R.id.new_pin);
        confirmPin = findViewById(R.id.confirm_pin);
        findViewById(R.id.submit).setOnClickListener(new ClickDispatcher(8, this));
        findViewById(R.id.back).setOnClickListener(new ClickRouter(9, this));
        findViewById(R.id.logout).setOnClickListener(new BetClickListener(6, this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports resume and pause to AppLock as LockedScreen does, but never calls consumeLock,
        // so this screen keeps the lock timing without showing the unlock prompt itself.
        AppLock.onAppResumed();
    }

    @Override
    public void onPause() {
        super.onPause();
        AppLock.onAppPaused();
    }
}
