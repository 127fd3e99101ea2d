/*
 * Shows one market group's past results. onCreate shows a progress dialog and posts the session
 * token and the "type" intent extra to the result_history endpoint. The reply and the error go to
 * handler objects built with this activity, and those objects can reach the dialog and recycler
 * view through the public fields.
 */
package com.evveza.androidmatkaa;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.janta555.R;

import app.callbacks.CallbackDispatcher2;
import app.ui.AppConstants;
import app.ui.DialogActionListener2;
import app.ui.ProgressDialogHelper;

import java.util.HashMap;
import java.util.Map;

/** Past results of one market group. */
public class ResultHistory extends LockedScreen {
    public ProgressDialogHelper progressDialog;
    public RecyclerView recyclerView;
    public ActivityResultLauncher<Intent> lockScreenLauncher;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_result_history);
        // The launcher must be registered during onCreate, before the activity starts; its result
        // callback does nothing.
        lockScreenLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        });
        recyclerView = findViewById(R.id.recycler_view);
        progressDialog = new ProgressDialogHelper(this);
        progressDialog.show();
        // If the intent has no "type" extra, this is null, and getParams sends an empty string
        // instead.
        String type = getIntent().getStringExtra("type");
        StringRequest request = new StringRequest(Request.Method.POST, AppConstants.apiUrl + "result_history", new CallbackDispatcher2(17, this), new app.input.ResponseHandler(17, this)) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // A missing session is sent as an empty string, not null.
                params.put("session", getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("session", ""));
                params.put("type", type == null ? "" : type);
                return params;
            }
        };
        // The request is queued once per screen creation; no retry policy is set, so Volley's
        // default applies.
        Volley.newRequestQueue(this).add(request);
    }

    @Override
    protected View.OnClickListener unlockListener(AlertDialog dialog) {
        // Supplies LockedScreen's unlock dialog with DialogActionListener2, using code 4 for this
        // screen.
        return new DialogActionListener2(this, 4, dialog);
    }
}
