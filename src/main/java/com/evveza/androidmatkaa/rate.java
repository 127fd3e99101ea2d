/*
 * Shows the full rate card. onCreate registers the lock-screen launcher, finds the eighteen rate
 * TextViews and then calls reload. reload shows a progress dialog and queues a SessionRequest to
 * the "rate" endpoint. RateResponseListener handles the reply and RateErrorListener the failure;
 * each is built with this activity. reload is public, and per its doc it runs again after an
 * unlock.
 */
package com.evveza.androidmatkaa;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.android.volley.toolbox.Volley;
import com.janta555.R;

import app.ui.AppConstants;
import app.ui.DialogActionListener4;
import app.ui.ProgressDialogHelper;
import app.ui.RateErrorListener;
import app.ui.RateResponseListener;
import app.ui.ResultCallbackHub;
import app.ui.SessionRequest;

/** Full rate card. */
public class rate extends LockedScreen {
    /**
     * Replaced by a new dialog on every reload.
     */
    public ProgressDialogHelper progressDialog;
    /**
     * These view fields are public, so code that receives this activity, such as the listeners
     * built in reload, can set them.
     */
    public TextView singleRate;
    public TextView jodiRate;
    public TextView singlePannaRate;
    public TextView doublePannaRate;
    public TextView triplePannaRate;
    public TextView halfSangamRate;
    public TextView fullSangamRate;
    public TextView spRate;
    public TextView dpRate;
    public TextView tpRate;
    public TextView cpRate;
    public TextView fpRate;
    public TextView starSingleRate;
    public TextView starSinglePannaRate;
    public TextView starDoublePannaRate;
    public TextView starTriplePannaRate;
    public TextView delhiSingleRate;
    public TextView delhiJodiRate;
    public ActivityResultLauncher<Intent> lockScreenLauncher;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_rate);
        // ResultCallbackHub kind 0 receives the lock screen's result. It is registered during
        // onCreate, as the Activity Result API requires.
        lockScreenLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultCallbackHub(this, 0));
        singleRate = findViewById(R.id.single_rate);
        jodiRate = findViewById(R.id.jodi_rate);
        singlePannaRate = findViewById(R.id.single_panna_rate);
        doublePannaRate = findViewById(R.id.double_panna_rate);
        triplePannaRate = findViewById(R.id.triple_panna_rate);
        halfSangamRate = findViewById(R.id.half_sangam_rate);
        fullSangamRate = findViewById(R.id.full_sangam_rate);
        spRate = findViewById(R.id.sp_rate);
        dpRate = findViewById(R.id.dp_rate);
        tpRate = findViewById(R.id.tp_rate);
        cpRate = findViewById(R.id.cp_rate);
        fpRate = findViewById(R.id.fp_rate);
        starSingleRate = findViewById(R.id.star_single_rate);
        starSinglePannaRate = findViewById(R.id.star_single_panna_rate);
        starDoublePannaRate = findViewById(R.id.star_double_panna_rate);
        starTriplePannaRate = findViewById(R.id.star_triple_panna_rate);
        delhiSingleRate = findViewById(R.id.delhi_single_rate);
        delhiJodiRate = findViewById(R.id.delhi_jodi_rate);
        // Called after every view field is assigned, so the fields are set before any reply can be
        // delivered.
        reload();
    }

    @Override
    protected View.OnClickListener unlockListener(AlertDialog dialog) {
        return new DialogActionListener4(this, 14, dialog);
    }

    /** Loads the rate card; also run after an unlock. */
    public void reload() {
        progressDialog = new ProgressDialogHelper(this);
        progressDialog.show();
        // No retry policy is set on this request, unlike the notice and profile requests.
        Volley.newRequestQueue(this).add(new SessionRequest(this, AppConstants.apiUrl + "rate", new RateResponseListener(this), new RateErrorListener(this)));
    }
}
