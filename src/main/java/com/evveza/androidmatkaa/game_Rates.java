/*
 * Game rates page inside a drawer layout with the side menu. onCreate binds one TextView per rate,
 * wires the menu and bottom buttons to listener classes (an index tells buttons of one class
 * apart), and starts loadRates. loadRates shows a progress dialog and queues a Volley request to
 * "game_rates", whose response and error listeners receive this activity. Back first closes an
 * open drawer, and otherwise asks before leaving through an exit dialog. A successful return from
 * the lock screen reloads the rates through onResultOk.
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
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.android.volley.toolbox.Volley;
import com.janta555.R;

import app.callbacks.CallbackDispatcher;
import app.ui.AppConstants;
import app.ui.DialogActionListener;
import app.ui.DialogActionListener4;
import app.ui.GameRatesClickListener;
import app.ui.GameRatesClickListener2;
import app.ui.GameRatesErrorListener;
import app.ui.GameRatesNavListener;
import app.ui.GameRatesResponseListener;
import app.ui.MenuClickListener;
import app.ui.NotificationsClickListener;
import app.ui.ProgressDialogHelper;
import app.ui.RatesRequest;

/** Game rates page with the side menu. */
public class game_Rates extends LockedScreen {
    public DrawerLayout drawerLayout;
    public TextView singleRate;
    public TextView jodiRate;
    public TextView singlePannaRate;
    public TextView doublePannaRate;
    public TextView triplePannaRate;
    public TextView halfSangamRate;
    public TextView fullSangamRate;
    public TextView starSingleRate;
    public TextView starSinglePannaRate;
    public TextView starDoublePannaRate;
    public TextView starTriplePannaRate;
    public TextView delhiSingleRate;
    public TextView delhiJodiRate;
    /**
     * Replaced on every loadRates call, so it refers to the dialog of the latest request.
     */
    public ProgressDialogHelper progressDialog;
    public ActivityResultLauncher<Intent> lockScreenLauncher;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_game_rates);
        // The lock screen result goes to CallbackDispatcher kind 12.
        lockScreenLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CallbackDispatcher(12, this));
        drawerLayout = findViewById(R.id.drawer_layout);
        singleRate = findViewById(R.id.single_rate);
        jodiRate = findViewById(R.id.jodi_rate);
        singlePannaRate = findViewById(R.id.single_panna_rate);
        doublePannaRate = findViewById(R.id.double_panna_rate);
        triplePannaRate = findViewById(R.id.triple_panna_rate);
        halfSangamRate = findViewById(R.id.half_sangam_rate);
        fullSangamRate = findViewById(R.id.full_sangam_rate);
        starSingleRate = findViewById(R.id.star_single_rate);
        starSinglePannaRate = findViewById(R.id.star_single_panna_rate);
        starDoublePannaRate = findViewById(R.id.star_double_panna_rate);
        starTriplePannaRate = findViewById(R.id.star_triple_panna_rate);
        delhiSingleRate = findViewById(R.id.delhi_single_rate);
        delhiJodiRate = findViewById(R.id.delhi_jodi_rate);
        // Within one listener class the int argument tells the buttons apart, for example 0, 1 and
        // 2 for menu, passbook and charts.
        findViewById(R.id.menu).setOnClickListener(new GameRatesClickListener(this, 0));
        findViewById(R.id.passbook).setOnClickListener(new GameRatesClickListener(this, 1));
        findViewById(R.id.charts).setOnClickListener(new GameRatesClickListener(this, 2));
        findViewById(R.id.lock).setOnClickListener(new GameRatesClickListener2(this, 0));
        findViewById(R.id.submit_idea).setOnClickListener(new GameRatesClickListener2(this, 1));
        findViewById(R.id.funds).setOnClickListener(new GameRatesNavListener(this, 0));
        findViewById(R.id.settings).setOnClickListener(new GameRatesNavListener(this, 1));
        findViewById(R.id.videos).setOnClickListener(new GameRatesNavListener(this, 2));
        findViewById(R.id.share).setOnClickListener(new MenuClickListener(this, 0));
        findViewById(R.id.how_to_play).setOnClickListener(new MenuClickListener(this, 1));
        findViewById(R.id.notifications).setOnClickListener(new NotificationsClickListener(this));
        // The first load runs once all views are bound.
        loadRates();
    }

    @Override
    protected View.OnClickListener unlockListener(AlertDialog dialog) {
        return new DialogActionListener4(this, 10, dialog);
    }

    @Override
    public void onBackPressed() {
        // When the drawer is open, back only closes it and returns, so leaving takes a second
        // press.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawers();
            return;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.exit_app, null);
        // Cancelable, so back or a tap outside closes the dialog without a choice.
        AlertDialog dialog = new AlertDialog.Builder(this).setView(view).setCancelable(true).create();
        view.findViewById(R.id.yes).setOnClickListener(new DialogActionListener(this, dialog, 7));
        // "No" just closes the dialog and keeps the screen open.
        view.findViewById(R.id.no).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Runs after a successful unlock: it repeats the same request as onCreate, with a new progress
     * dialog.
     */
    public void onResultOk() {
        loadRates();
    }

    private void loadRates() {
        progressDialog = new ProgressDialogHelper(this);
        progressDialog.show();
        // Each load creates a new request queue.
        Volley.newRequestQueue(this).add(new RatesRequest(this, AppConstants.apiUrl + "game_rates", new GameRatesResponseListener(this), new GameRatesErrorListener(this)));
    }
}
