/*
 * Builds the home screen and loads its data. It restores the dark-mode switch from shared
 * preferences, shows the wallet text, and wires the drawers, the four menu arrays, the bottom bar
 * and the wallet buttons. It then calls refreshData as the last step of onCreate. The eight market
 * lists are created once and handed to ResultAdapter as the same objects, so later changes to them
 * reach the list once the adapter is notified. Swipe-to-refresh and the lock prompt get handlers
 * built with this activity, and the lock screen's result returns through lockScreenLauncher.
 */
package com.evveza.androidmatkaa;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.janta555.R;
import com.smarteist.autoimageslider.SliderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.callbacks2.ResponseHandler;
import app.media.CategoryListenerImpl;
import app.ui.AppConstants;
import app.ui.BackPressHandler;
import app.ui.DepositButtonClickListener;
import app.ui.DepositButtonListener;
import app.ui.DialogActionListener3;
import app.ui.ImageSliderAdapter;
import app.ui.MainChatClickListener;
import app.ui.MainMenuClickListener;
import app.ui.MainMenuClickListener2;
import app.ui.MainMenuClickListener3;
import app.ui.MainNavigationClickListener;
import app.ui.OpenWithdrawClickListener;
import app.ui.ProgressDialogHelper;
import app.ui.ResultAdapter;
import app.ui.SwipeRefreshListener;

/** Home screen: wallet, slider, market list, drawer menus and bottom bar. */
public class MainActivity extends LockedScreen {
    public DrawerLayout drawer;
    // The side panel is the drawer's end side
    public DrawerLayout slidingPanel;
    public SharedPreferences preferences;
    public CompoundButton darkModeSwitch;
    public SwipeRefreshLayout swipeRefresh;
    public View loadingView;
    public TextView walletText;
    public View notificationDot;
    public BottomBar bottomBar;
    /**
     * These eight lists are passed together to ResultAdapter, which keeps one entry per market in
     * each.
     */
    public ArrayList<String> marketNames = new ArrayList<>();
    public ArrayList<String> marketResults = new ArrayList<>();
    public ArrayList<String> openFlags = new ArrayList<>();
    public ArrayList<String> openTimes = new ArrayList<>();
    public ArrayList<String> closeTimes = new ArrayList<>();
    public ArrayList<String> closeFlags = new ArrayList<>();
    public ArrayList<String> closeResults = new ArrayList<>();
    public ArrayList<String> openResults = new ArrayList<>();
    public ResultAdapter marketAdapter;
    public ImageSliderAdapter sliderAdapter;
    public SliderView sliderView;
    public ActivityResultLauncher<Intent> lockScreenLauncher;
    /**
     * Replaced on each refreshData call; the error listener reads this field when it fires, not
     * when its request was made.
     */
    private ProgressDialogHelper progressDialog;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        preferences = getSharedPreferences("cuevasoft", Context.MODE_PRIVATE);
        // Registered in onCreate because AndroidX accepts result registrations only before the
        // activity reaches STARTED.
        lockScreenLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CategoryListenerImpl(15, this));
        drawer = findViewById(R.id.drawer);
        slidingPanel = drawer;
        swipeRefresh = findViewById(R.id.swipe_refresh);
        loadingView = findViewById(R.id.loading);
        walletText = findViewById(R.id.wallet);
        notificationDot = findViewById(R.id.notification_dot);
        bottomBar = findViewById(R.id.bottom_bar);
        sliderView = findViewById(R.id.slider);
        darkModeSwitch = findViewById(R.id.dark_mode);
        // Only the stored string "1" turns the switch on; a missing key falls back to "0", so a
        // first run starts with it off.
        darkModeSwitch.setChecked(preferences.getString("dark_mode", "0").equals("1"));
        walletText.setText(AppConstants.getWalletDisplay(this));

        // Tied to this activity's lifecycle, so the dispatcher uses BackPressHandler only while
        // the screen is started and drops it on destroy.
        getOnBackPressedDispatcher().addCallback(this, new BackPressHandler(this));
        swipeRefresh.setOnRefreshListener(new SwipeRefreshListener(this));
        findViewById(R.id.menu).setOnClickListener(v -> drawer.openDrawer(GravityCompat.START));
        findViewById(R.id.more).setOnClickListener(v -> slidingPanel.openDrawer(GravityCompat.END));
        walletText.setOnClickListener(new DepositButtonClickListener(this));
        findViewById(R.id.add_money).setOnClickListener(new DepositButtonListener(this));
        findViewById(R.id.withdraw).setOnClickListener(new OpenWithdrawClickListener(this));
        findViewById(R.id.chat).setOnClickListener(new MainChatClickListener(this));
        findViewById(R.id.nav_profile).setOnClickListener(v -> startActivity(new Intent(this, profile.class)));
        findViewById(R.id.nav_notice).setOnClickListener(v -> startActivity(new Intent(this, notice.class)));
        findViewById(R.id.nav_permissions).setOnClickListener(v -> startActivity(new Intent(this, PermissionScreen.class)));

        int[] navigation = {R.id.nav_delhi, R.id.nav_call, R.id.nav_rates, 0, R.id.nav_refresh, R.id.notifications, R.id.nav_earn, R.id.nav_transfer, R.id.nav_settings, R.id.nav_withdraw};
        int[] menu = {R.id.jackpot, R.id.m1_whatsapp, 0, R.id.m1_charts, R.id.nav_notifications, R.id.m1_video_lang, R.id.m1_language, R.id.m1_rate, 0, R.id.m1_withdraw_details};
        int[] menu2 = {R.id.starline, R.id.deposit, R.id.m2_funds, 0, R.id.m2_telegram, R.id.m2_change_pin, R.id.m2_share, R.id.m2_bids, R.id.m2_how};
        int[] menu3 = {R.id.dark_mode, R.id.m3_wallet, R.id.m3_videos, 0, R.id.m3_whatsapp_group, R.id.m3_passbook, R.id.m3_logout};
        // A 0 marks an option whose destination another menu entry already opens
        for (int i = 0; i < navigation.length; i++) {
            // The listener gets the array position, not a running count of wired entries. Zeros
            // are skipped but still take an index, so in menu m1_charts gets 3 and
            // m1_withdraw_details gets 9. Deleting a 0 would change the index every later entry
            // receives.
            if (navigation[i] != 0) findViewById(navigation[i]).setOnClickListener(new MainNavigationClickListener(this, i));
        }
        for (int i = 0; i < menu.length; i++) {
            if (menu[i] != 0) findViewById(menu[i]).setOnClickListener(new MainMenuClickListener(this, i));
        }
        for (int i = 0; i < menu2.length; i++) {
            if (menu2[i] != 0) findViewById(menu2[i]).setOnClickListener(new MainMenuClickListener2(this, i));
        }
        for (int i = 0; i < menu3.length; i++) {
            if (menu3[i] != 0) findViewById(menu3[i]).setOnClickListener(new MainMenuClickListener3(this, i));
        }

        // The drawers repeat these shortcuts of the home page
        findViewById(R.id.m1_jackpot).setOnClickListener(new MainMenuClickListener(this, 0));
        // Indexes 0 and 1 equal the positions of starline and deposit in menu2, so these drawer
        // entries get the same listener setup as those home entries.
        findViewById(R.id.m2_starline).setOnClickListener(new MainMenuClickListener2(this, 0));
        findViewById(R.id.m2_deposit).setOnClickListener(new MainMenuClickListener2(this, 1));

        RecyclerView markets = findViewById(R.id.markets);
        markets.setLayoutManager(new LinearLayoutManager(this));
        // Arguments follow ResultAdapter's parameter order, not the field order here: closeFlags
        // goes third and openFlags sixth.
        marketAdapter = new ResultAdapter(this, marketNames, marketResults, closeFlags, openTimes, closeTimes, openFlags, openResults, closeResults, new MarketCloseView(this));
        markets.setAdapter(marketAdapter);
        // Runs after the adapter is attached, so the lists it shares with the feed already have a
        // bound view.
        refreshData();
    }

    @Override
    protected View.OnClickListener unlockListener(AlertDialog dialog) {
        return new DialogActionListener3(this, dialog, 0);
    }

    /** Loads the home feed: wallet, markets, slider, popup message and notification dot. */
    public void refreshData() {
        // A new dialog per call; ResponseHandler gets this instance directly, while the error
        // listener reaches it through the field.
        progressDialog = new ProgressDialogHelper(this);
        progressDialog.show();
        StringRequest request = new StringRequest(Request.Method.POST, AppConstants.apiUrl + "home", new ResponseHandler(this, 0, progressDialog), error -> {
            error.printStackTrace();
            progressDialog.dismiss();
            // Stops the pull-to-refresh spinner on failure, since SwipeRefreshLayout keeps
            // spinning until refreshing is set to false.
            swipeRefresh.setRefreshing(false);
            Toast.makeText(this, "Check your internet connection", Toast.LENGTH_SHORT).show();
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("session", preferences.getString("session", null));
                // The feed sends its data[] settings again only when this copy is not the current one
                params.put("hash", preferences.getString("home_hash", ""));
                return params;
            }
        };
        // Volley's default retry count is one and its backoff multiplier is 1, so a timed-out
        // request is sent once more with its timeout doubled. With a timeoutMs of 20000, for
        // example, the retry waits up to 40000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(AppConstants.timeoutMs, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        Volley.newRequestQueue(this).add(request);
    }
}
