/*
 * Funds menu that only wires buttons to navigation listeners and holds no data of its own. The two
 * FundsClickListener and two FundsClickListener2 instances take a second argument that tells the
 * buttons apart within one class. The remaining buttons use dispatcher classes keyed by kind
 * number. The lock screen launched from the unlock dialog reports back through ResponseHandler
 * kind 22.
 */
package com.evveza.androidmatkaa;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.janta555.R;

import app.clicks.ClickDispatcher2;
import app.clicks.ClickRouter;
import app.input.ResponseHandler;
import app.ui.BetClickListener;
import app.ui.FundsClickListener;
import app.ui.FundsClickListener2;

/** Funds menu: deposit, withdraw, bank details and histories. */
public class funds extends LockedScreen {
    private ActivityResultLauncher<Intent> lockScreenLauncher;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_funds);
        // Registered in onCreate, before the activity starts, as the Activity Result API requires.
        lockScreenLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResponseHandler(22, this));
        findViewById(R.id.deposit).setOnClickListener(new FundsClickListener(this, 0));
        findViewById(R.id.bank_history).setOnClickListener(new FundsClickListener(this, 1));
        findViewById(R.id.withdraw).setOnClickListener(new FundsClickListener2(this, 0));
        findViewById(R.id.back).setOnClickListener(new FundsClickListener2(this, 1));
        findViewById(R.id.bank_details).setOnClickListener(new ClickDispatcher2(22, this));
        findViewById(R.id.deposit_history).setOnClickListener(new ClickRouter(25, this));
        findViewById(R.id.withdraw_history).setOnClickListener(new BetClickListener(19, this));
    }

    @Override
    protected View.OnClickListener unlockListener(AlertDialog dialog) {
        // Dismisses the unlock dialog and then opens LockScreen through the launcher, so its
        // result reaches ResponseHandler.
        return v -> {
            dialog.dismiss();
            lockScreenLauncher.launch(new Intent(this, LockScreen.class));
        };
    }

    /** Back from a successful unlock: the menu has nothing to reload. */
    public void onResultOk() {
    }
}
