/*
 * Profile screen that edits the stored name and email and changes the password. onResultOk copies
 * name, email and mobile from the "cuevasoft" preferences into the views. It runs at the end of
 * onCreate and, per its doc, again after an unlock. Both actions show a dialog held in the shared
 * progressDialog field and go through send. send sets the timeout and queues the request. Only
 * changePassword checks input locally before sending.
 */
package com.evveza.androidmatkaa;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.janta555.R;

import java.util.HashMap;
import java.util.Map;

import app.callbacks.CallbackDispatcher;
import app.ui.AppConstants;
import app.ui.ClickActionListener;
import app.ui.ProfileErrorListener;
import app.ui.ProfileErrorListener2;
import app.ui.ProfilePasswordResponseListener;
import app.ui.ProfileUpdateRequest;
import app.ui.ProfileUpdateSuccessListener;
import app.ui.ProgressDialogHelper;

/** Profile: name and email update, and password change. */
public class profile extends LockedScreen {
    public EditText nameInput;
    public EditText emailInput;
    /**
     * The "cuevasoft" preferences, read here for name, email, mobile and session.
     */
    public SharedPreferences preferences;
    public EditText passwordInput;
    public EditText confirmPasswordInput;
    /**
     * Shared by both actions; each press creates a new dialog and replaces this field.
     */
    public ProgressDialogHelper progressDialog;
    public ActivityResultLauncher<Intent> activityLauncher;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_profile);
        preferences = getSharedPreferences("cuevasoft", Context.MODE_PRIVATE);
        nameInput = findViewById(R.id.name);
        emailInput = findViewById(R.id.email);
        passwordInput = findViewById(R.id.password);
        confirmPasswordInput = findViewById(R.id.confirm_password);
        // CallbackDispatcher kind 14 receives the lock screen's result. Registration happens in
        // onCreate, as the Activity Result API requires.
        activityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CallbackDispatcher(14, this));
        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.update).setOnClickListener(v -> updateProfile());
        findViewById(R.id.change_password).setOnClickListener(v -> changePassword());
        // Fills the fields at start through the same method used after an unlock.
        onResultOk();
    }

    @Override
    protected View.OnClickListener unlockListener(AlertDialog dialog) {
        return new ClickActionListener(this, 7, dialog);
    }

    /** Shows the stored name, email and mobile number (also after an unlock). */
    public void onResultOk() {
        // Empty-string defaults make a missing key show an empty field instead of null.
        nameInput.setText(preferences.getString("name", ""));
        emailInput.setText(preferences.getString("email", ""));
        ((TextView) findViewById(R.id.mobile)).setText(preferences.getString("mobile", ""));
    }

    private void updateProfile() {
        progressDialog = new ProgressDialogHelper(this);
        progressDialog.show();
        // No input check runs before this request is sent.
        send(new ProfileUpdateRequest(this, AppConstants.apiUrl + "profile-update", new ProfileUpdateSuccessListener(this), new ProfileErrorListener2(this)));
    }

    private void changePassword() {
        String password = passwordInput.getText().toString();
        // Checks run in order and each returns early, so only one error shows per press. Example:
        // both fields empty gives "Enter password", even though the two fields match.
        if (password.isEmpty()) {
            passwordInput.setError("Enter password");
            return;
        }
        // Exact string comparison, so "abc " and "abc" count as different.
        if (!password.equals(confirmPasswordInput.getText().toString())) {
            confirmPasswordInput.setError("Passwords do not match");
            return;
        }
        progressDialog = new ProgressDialogHelper(this);
        progressDialog.show();
        send(new StringRequest(Request.Method.POST, AppConstants.apiUrl + "change-password", new ProfilePasswordResponseListener(this), new ProfileErrorListener(this)) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // The preferences are read when Volley builds the request body, not at click time.
                params.put("session", preferences.getString("session", null));
                params.put("mobile", preferences.getString("mobile", null));
                // The password is the value captured when the button was pressed.
                params.put("password", password);
                return params;
            }
        });
    }

    private void send(StringRequest request) {
        // Every request sent through here uses the AppConstants timeout with Volley's default
        // retry count and backoff.
        request.setRetryPolicy(new DefaultRetryPolicy(AppConstants.timeoutMs, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // A new request queue is created for each call.
        RequestQueue queue = Volley.newRequestQueue(this);
        queue.add(request);
    }
}
