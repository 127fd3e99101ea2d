/*
 * Holds the notification settings and shortcuts to other screens. Four switches take their
 * starting state from "1"/"0" flags in the "cuevasoft" preferences. Toggling a switch subscribes
 * to or unsubscribes from a Firebase Cloud Messaging topic, and the completion goes to a callback
 * object that receives this activity. The two inline listeners ("all" and "delhi") do not write
 * the preference themselves. The other buttons open other screens through shared click
 * dispatchers.
 */
package com.evveza.androidmatkaa;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.firebase.messaging.FirebaseMessaging;
import com.janta555.R;

import app.callbacks.CallbackDispatcher;
import app.clicks.ClickDispatcher;
import app.clicks.ClickDispatcher2;
import app.clicks.ClickRouter;
import app.clicks.ViewClickDispatcher;
import app.ui.DialogActionListener2;
import app.ui.NotificationToggleListener;
import app.ui.SettingsCallback;
import app.ui.SettingsChoiceListener;
import app.ui.SettingsClickListener;
import app.ui.SettingsListener;
import app.ui.SettingsToggleListener;
import app.ui.TopicSwitchListener;

/** Settings: the notification topic switches and shortcuts to other screens. */
public class Settings extends LockedScreen {
    public static int stateCode;
    public SharedPreferences preferences;
    public ActivityResultLauncher<Intent> lockScreenLauncher;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_settings);
        preferences = getSharedPreferences("cuevasoft", Context.MODE_PRIVATE);
        // The lock-screen result goes to SettingsListener.
        lockScreenLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new SettingsListener(this));
        // Back and home share one listener class; the index 0 or 1 selects its action.
        findViewById(R.id.back).setOnClickListener(new SettingsClickListener(this, 0));
        findViewById(R.id.home).setOnClickListener(new SettingsClickListener(this, 1));
        findViewById(R.id.passbook).setOnClickListener(new ClickDispatcher(11, this));
        findViewById(R.id.funds).setOnClickListener(new ClickDispatcher2(12, this));
        findViewById(R.id.my_bids).setOnClickListener(new ViewClickDispatcher(11, this));
        findViewById(R.id.contact).setOnClickListener(new ClickRouter(15, this));

        CompoundButton all = findViewById(R.id.switch_all);
        CompoundButton result = findViewById(R.id.switch_result);
        CompoundButton starline = findViewById(R.id.switch_starline);
        CompoundButton delhi = findViewById(R.id.switch_delhi);
        // A missing key defaults to "0", and only the exact string "1" turns a switch on; any
        // other value, such as "true", leaves it off.
        all.setChecked(preferences.getString("all", "0").equals("1"));
        result.setChecked(preferences.getString("result", "0").equals("1"));
        starline.setChecked(preferences.getString("starline", "0").equals("1"));
        delhi.setChecked(preferences.getString("delhi", "0").equals("1"));
        // The listeners are attached only after setChecked, so restoring the saved states above
        // does not fire any subscribe or unsubscribe calls.
        all.setOnCheckedChangeListener((button, checked) -> {
            if (checked) {
                // subscribeToTopic returns a Task, and its completion listener runs on success or
                // failure alike.
                FirebaseMessaging.getInstance().subscribeToTopic("all").addOnCompleteListener(new SettingsCallback(this, 0));
            } else {
                FirebaseMessaging.getInstance().unsubscribeFromTopic("all").addOnCompleteListener(new CallbackDispatcher(0, this));
            }
        });
        // The "result" and "starline" switches use separate listener classes instead of inline
        // lambdas.
        result.setOnCheckedChangeListener(new TopicSwitchListener(this, 1));
        starline.setOnCheckedChangeListener(new NotificationToggleListener(this));
        // Same pattern as the "all" switch, but for the "delhi" topic, with its own pair of
        // completion callbacks.
        delhi.setOnCheckedChangeListener((button, checked) -> {
            if (checked) {
                FirebaseMessaging.getInstance().subscribeToTopic("delhi").addOnCompleteListener(new SettingsChoiceListener(this, 0));
            } else {
                FirebaseMessaging.getInstance().unsubscribeFromTopic("delhi").addOnCompleteListener(new SettingsToggleListener(this, 0));
            }
        });
    }

    @Override
    protected View.OnClickListener unlockListener(AlertDialog dialog) {
        // Unlock dialog clicks use DialogActionListener2 with code 5.
        return new DialogActionListener2(this, 5, dialog);
    }

    /** Back from a successful unlock: nothing to reload, the switches keep their state. */
    public void onResultOk() {
    }
}
