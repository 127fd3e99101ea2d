/*
 * Login with a mobile number and a password. The submit, sign-up and forgot buttons go to a
 * ViewClickDispatcher of kind 18, a ClickDispatcher of kind 22 and a BetClickListener of kind 24.
 * Each holds this activity and reads its public inputs.
 */
package com.evveza.androidmatkaa;

import android.os.Bundle;
import android.widget.EditText;

import com.janta555.R;

import app.clicks.ClickDispatcher;
import app.clicks.ViewClickDispatcher;
import app.ui.BaseActivity;
import app.ui.BetClickListener;
import app.ui.ProgressDialogHelper;

/** Mobile and password login. */
public class login2 extends BaseActivity {
    public EditText mobileInput;
    public EditText passwordInput;
    public ProgressDialogHelper progressDialog;
    /**
     * name, email and username start as empty strings, not null.
     */
    public String name = "";
    public String email = "";
    public String username = "";

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_login2);
        mobileInput = findViewById(R.id.mobile);
        passwordInput = findViewById(R.id.password);
        findViewById(R.id.submit).setOnClickListener(new ViewClickDispatcher(18, this));
        findViewById(R.id.signup).setOnClickListener(new ClickDispatcher(22, this));
        findViewById(R.id.forgot).setOnClickListener(new BetClickListener(24, this));
    }
}
