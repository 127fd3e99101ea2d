/*
 * Lets the user pick English ("en") or Hindi ("hi"); each button saves its code through
 * LocaleHelper and closes the screen. The screen does its own app-lock handling: onPause and
 * onResume report to AppLock. When consumeLock returns true on resume, it shows a dialog asking
 * for the MPIN, whose close button is handled by a DialogActionListener2 of kind 11.
 */
package com.evveza.androidmatkaa;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.janta555.R;

import app.ui.AppLock;
import app.ui.BaseActivity;
import app.ui.DialogActionListener2;
import app.ui.LocaleHelper;

/** Language choice; stores the chosen code in the default prefs ("lang"). */
public class language extends BaseActivity {
    public ActivityResultLauncher<Intent> lockScreenLauncher;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_language);
        // Passing the lock only closes the dialog; this screen has nothing to reload.
        lockScreenLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        });
        findViewById(R.id.english).setOnClickListener(v -> choose("en"));
        findViewById(R.id.hindi).setOnClickListener(v -> choose("hi"));
    }

    private void choose(String code) {
        LocaleHelper.setLanguage(this, code);
        // finish runs right after the code is saved, so one tap both stores the choice and leaves
        // the screen.
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The resume is reported before consumeLock is asked, and the dialog appears only when
        // consumeLock returns true.
        AppLock.onAppResumed();
        if (AppLock.consumeLock()) {
            // Inflating with a null parent is fine here, since the dialog takes the view through
            // setView.
            View view = LayoutInflater.from(this).inflate(R.layout.msg_dialog_error, null);
            ((TextView) view.findViewById(R.id.msg)).setText("App locked, enter your MPIN");
            // The dialog cannot be cancelled, so back or an outside tap leaves it open and only
            // the close button's listener can act on it.
            AlertDialog dialog = new AlertDialog.Builder(this).setView(view).setCancelable(false).create();
            view.findViewById(R.id.close).setOnClickListener(new DialogActionListener2(this, 11, dialog));
            dialog.show();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        AppLock.onAppPaused();
    }
}
