package com.evveza.androidmatkaa;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import com.janta555.R;

/** The "app locked" prompt of the home screens; the caller wires its R.id.unlock button. */
final class HomeLockDialog {
    private HomeLockDialog() {
    }

    static AlertDialog show(Activity activity) {
        View view = LayoutInflater.from(activity).inflate(R.layout.home_lock_dialog, null);
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(view).setCancelable(false).create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        return dialog;
    }
}
