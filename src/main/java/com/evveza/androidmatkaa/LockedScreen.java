package com.evveza.androidmatkaa;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import com.janta555.R;

import app.ui.AppLock;
import app.ui.BaseActivity;

/** A screen that keeps the app lock: it asks for the MPIN again when the lock has fallen while the app was away. */
public abstract class LockedScreen extends BaseActivity {

    /** The listener of the "app locked" prompt's unlock button. */
    protected abstract View.OnClickListener unlockListener(AlertDialog dialog);

    @Override
    protected void onResume() {
        super.onResume();
        AppLock.onAppResumed();
        // The prompt is built only when consumeLock returns true after the resume has been
        // reported.
        if (AppLock.consumeLock()) {
            // No parent: the dialog supplies the window the view is placed in.
            View view = LayoutInflater.from(this).inflate(R.layout.home_lock_dialog, null);
            // Not cancelable, so back and outside touches leave it open; only the unlock listener
            // can close it.
            AlertDialog dialog = new AlertDialog.Builder(this).setView(view).setCancelable(false).create();
            // A transparent window lets the layout's own background show.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.show();
            // Set after show, on the button inside the inflated layout.
            view.findViewById(R.id.unlock).setOnClickListener(unlockListener(dialog));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppLock.onAppPaused();
    }
}
