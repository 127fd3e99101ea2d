/*
 * Lists the markets whose charts can be opened, loaded from the server's "chart_markets" endpoint.
 * onCreate sets the layout, registers a lock-screen launcher handled by CallbackDispatcher2 and
 * calls reload. reload empties marketList, shows a progress dialog and queues a
 * ChartMenuSessionRequest; ChartMenuResponseListener and ChartErrorListener both receive this
 * activity. unlockListener provides the unlock dialog's button listener.
 */
package com.evveza.androidmatkaa;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.Volley;
import com.janta555.R;

import app.callbacks.CallbackDispatcher2;
import app.ui.AppConstants;
import app.ui.ChartErrorListener;
import app.ui.ChartMenuResponseListener;
import app.ui.ChartMenuSessionRequest;
import app.ui.DialogActionListener2;
import app.ui.ProgressDialogHelper;

import java.util.ArrayList;

/** List of markets whose charts can be opened. */
public class chart_menu extends LockedScreen {
    public ProgressDialogHelper progressDialog;
    /**
     * Starts empty and is emptied again at the start of every reload.
     */
    public ArrayList<String> marketList = new ArrayList<>();
    public RecyclerView recyclerView;
    public ActivityResultLauncher<Intent> lockScreenLauncher;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_chart_menu);
        // Code 22 and this activity route the lock-screen result.
        lockScreenLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CallbackDispatcher2(22, this));
        recyclerView = findViewById(R.id.recycler_view);
        reload();
    }

    @Override
    protected View.OnClickListener unlockListener(AlertDialog dialog) {
        // The unlock button gets a DialogActionListener2 built with code 8 and the dialog.
        return new DialogActionListener2(this, 8, dialog);
    }

    public void reload() {
        // The response listener appends, so the list is emptied before each load.
        marketList.clear();
        progressDialog = new ProgressDialogHelper(this);
        progressDialog.show();
        // A new dialog and request queue are made per reload; the path is appended unchanged to
        // apiUrl.
        Volley.newRequestQueue(this).add(new ChartMenuSessionRequest(this, AppConstants.apiUrl + "chart_markets", new ChartMenuResponseListener(this), new ChartErrorListener(this)));
    }
}
