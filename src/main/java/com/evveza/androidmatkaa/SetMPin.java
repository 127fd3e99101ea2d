/*
 * Screen for choosing the MPIN: onCreate stores the "cuevasoft" preferences and the pin field in
 * public fields for the submit dispatcher, which receives this activity, and then schedules a task
 * to run 300 ms later.
 */
package com.evveza.androidmatkaa;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;

import com.janta555.R;

import app.clicks.ViewClickDispatcher;
import app.ui.BaseActivity;

/** Sets the four-digit MPIN after sign-in. */
public class SetMPin extends BaseActivity {
    public EditText pinInput;
    public SharedPreferences preferences;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_set_mpin);
        preferences = getSharedPreferences("cuevasoft", Context.MODE_PRIVATE);
        pinInput = findViewById(R.id.pin);
        // Submitting is handled entirely by ViewClickDispatcher with code 10.
        findViewById(R.id.submit).setOnClickListener(new ViewClickDispatcher(10, this));
        // Shows the keyboard once the window can take focus.
        new Handler().postDelayed(new androidx.activity.o(9, this), 300);
    }
}
