package com.evveza.androidmatkaa;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.Volley;
import com.janta555.R;

import app.callbacks.CallbackDispatcher2;
import app.ui.AppConstants;
import app.ui.AppLock;
import app.ui.BaseActivity;
import app.ui.BazarErrorListener;
import app.ui.BazarRequest;
import app.ui.BazarResponseListener;
import app.ui.DialogActionListener4;
import app.ui.ProgressDialogHelper;

/** Bazar market list. */
public class bazar extends BaseActivity {
    public ProgressDialogHelper loadingDialog;
    public RecyclerView recyclerView;
    public String marketName;
    public ActivityResultLauncher<Intent> lockScreenLauncher;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_bazar);
        lockScreenLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CallbackDispatcher2(21, this));
        marketName = getIntent().getStringExtra("market");
        recyclerView = findViewById(R.id.recycler_view);
        reload();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppLock.onAppResumed();
        if (AppLock.consumeLock()) {
            AlertDialog dialog = HomeLockDialog.show(this);
            dialog.findViewById(R.id.unlock).setOnClickListener(new DialogActionListener4(this, 8, dialog));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppLock.onAppPaused();
    }

    public void reload() {
        loadingDialog = new ProgressDialogHelper(this);
        loadingDialog.show();
        Volley.newRequestQueue(this).add(new BazarRequest(this, AppConstants.apiUrl + "bazar", new BazarResponseListener(this), new BazarErrorListener(this)));
    }
}
