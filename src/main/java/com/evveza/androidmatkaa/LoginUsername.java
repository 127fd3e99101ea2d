package com.evveza.androidmatkaa;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.widget.EditText;

import com.janta555.R;

import app.clicks.ClickRouter;
import app.ui.BaseActivity;
import app.ui.LetterOnlyInputFilter;

/** Asks for a name after an OTP login and registers it. */
public class LoginUsername extends BaseActivity {
    public EditText nameInput;
    /**
     * "" when login stored no number.
     */
    public String mobileNumber;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_login_username);
        // Opened without extras; login stored the verified number first.
        mobileNumber = getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("mobile", "");
        nameInput = findViewById(R.id.name);
        // setFilters replaces any filters set in the layout, such as a maximum length.
        nameInput.setFilters(new InputFilter[]{new LetterOnlyInputFilter()});
        findViewById(R.id.submit).setOnClickListener(new ClickRouter(10, this));
    }
}
