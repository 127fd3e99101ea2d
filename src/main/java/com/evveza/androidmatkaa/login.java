/*
 * Login with a mobile number. The submit, forgot and sign-up buttons are handled by a
 * ClickDispatcher of kind 21, a ClickRouter of kind 28 and a BetClickListener of kind 23. Each
 * holds this activity, so it reads mobileInput and the other public fields. Results from
 * otpLauncher go to a LoginResponseHandler.
 */
package com.evveza.androidmatkaa;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.janta555.R;

import app.clicks.ClickDispatcher;
import app.clicks.ClickRouter;
import app.ui.BaseActivity;
import app.ui.BetClickListener;
import app.ui.LoginResponseHandler;
import app.ui.ProgressDialogHelper;

/** Mobile-number login confirmed by OTP. */
public class login extends BaseActivity {
    public EditText mobileInput;
    public ProgressDialogHelper progressDialog;
    /**
     * name, email and username start as empty strings rather than null, so they can be read safely
     * before anything sets them.
     */
    public String name = "";
    public String email = "";
    public String username = "";
    public ActivityResultLauncher<Intent> otpLauncher;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_login);
        mobileInput = findViewById(R.id.mobile);
        // Registered in onCreate, before the activity starts, as the result API requires.
        otpLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new LoginResponseHandler(this));
        findViewById(R.id.submit).setOnClickListener(new ClickDispatcher(21, this));
        // Any kind outside ClickRouter's listed ones opens ForgotPassword.
        findViewById(R.id.forgot).setOnClickListener(new ClickRouter(28, this));
        findViewById(R.id.signup).setOnClickListener(new BetClickListener(23, this));
    }
}
