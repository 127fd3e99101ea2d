package com.evveza.androidmatkaa;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.EditText;

import com.janta555.R;

import app.clicks.ClickDispatcher;
import app.ui.BaseActivity;
import app.ui.ForgotPinClickListener;
import app.ui.PinTextWatcher;

/** Asks for the MPIN; opened at start-up (extra starting="1") or for a result by a locked screen. */
public class LockScreen extends BaseActivity {
    public EditText pinInput;
    public SharedPreferences prefs;
    /**
     * Stays "" when the intent has no "starting" extra.
     */
    public String starting = "";

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_lock_screen);
        // The same "cuevasoft" preferences file the other screens read.
        prefs = getSharedPreferences("cuevasoft", Context.MODE_PRIVATE);
        if (getIntent().hasExtra("starting")) {
            starting = getIntent().getStringExtra("starting");
        }
        pinInput = findViewById(R.id.pin);
        // PinTextWatcher checks the PIN as soon as four digits are typed.
        pinInput.addTextChangedListener(new PinTextWatcher(this));
        findViewById(R.id.submit).setOnClickListener(new ClickDispatcher(7, this));
        findViewById(R.id.forgot).setOnClickListener(new ForgotPinClickListener(this));
    }

    /** OK button: a complete PIN was already checked by PinTextWatcher, so only a short one is left. */
    public void verifyPin(String pin) {
        // Length is the only check here; a four-character PIN passes with no message.
        if (pin.length() != 4) {
            pinInput.setError("Enter 4 digit MPIN");
        }
    }

    /** Target of PinTextWatcher2, which this screen does not attach (PinTextWatcher does the check). */
    public void onPinTextChanged(String pin) {
    }
}
