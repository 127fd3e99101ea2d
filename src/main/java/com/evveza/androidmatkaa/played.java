package com.evveza.androidmatkaa;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.janta555.R;

import app.ui.ActivityResultHandler;
import app.ui.DialogClickListener;

/** Played bids page: a static layout that keeps the app lock. */
public class played extends LockedScreen {
    public ActivityResultLauncher<Intent> lockLauncher;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_played);
        // Registered in onCreate even with nothing to reload, since launchers must be registered
        // before the activity starts.
        lockLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this, 0));
    }

    @Override
    protected View.OnClickListener unlockListener(AlertDialog dialog) {
        return new DialogClickListener(this, 7, dialog);
    }

    public void onResultOk() {
        // Nothing on this screen comes from the server, so an unlock needs no reload.
    }
}
