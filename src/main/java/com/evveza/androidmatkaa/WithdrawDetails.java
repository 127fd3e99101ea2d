/*
 * Manages payout details. Saved bank accounts are listed in a one-column grid, with a form to add
 * an account, an IFSC lookup and fields for UPI apps. onCreate binds the form and ends by calling
 * refresh(), which loads the saved accounts. The reply handlers receive this activity and pass
 * parsed JSON to the public methods: handleResponse rebuilds the list, showDetails shows a message
 * first, and handleSuccess reloads. Every network action shows a fresh progress dialog stored in
 * one shared field.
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
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.janta555.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.clicks.ClickDispatcher;
import app.clicks.ClickDispatcher2;
import app.clicks.ClickRouter;
import app.media.CategoryListenerImpl;
import app.ui.AppConstants;
import app.ui.BankDetailsAdapter;
import app.ui.BankDetailsRequest;
import app.ui.DialogActionListener4;
import app.ui.ProgressDialogHelper;
import app.ui.WithdrawDetailsClickListener;
import app.ui.WithdrawDetailsErrorListener;
import app.ui.WithdrawDetailsRequest3;
import app.ui.WithdrawDetailsResponseListener;
import app.ui.WithdrawErrorListener4;
import app.ui.WithdrawResponseListener;
import app.ui.WithdrawResponseListener2;

/** Saved bank and UPI details for withdrawals. */
public class WithdrawDetails extends LockedScreen {
    /**
     * Holds the "cuevasoft" preferences, read once in onCreate.
     */
    public SharedPreferences prefs;
    public EditText ifscInput;
    public EditText nameInput;
    public EditText accountNumberInput;
    public EditText bankInput;
    public EditText branchInput;
    public EditText paytmInput;
    public EditText phonepeInput;
    public EditText gpayInput;
    public EditText upiInput;
    public TextView bankNameText;
    public TextView branchText;
    public TextView walletText;
    public ProgressDialogHelper progressDialog;
    public ActivityResultLauncher<Intent> lockScreenLauncher;
    /**
     * Private, and reached only through handleResponse, which replaces its adapter.
     */
    private RecyclerView accountList;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_withdraw_details);
        prefs = getSharedPreferences("cuevasoft", Context.MODE_PRIVATE);
        // Lock-screen results go to CategoryListenerImpl with code 19.
        lockScreenLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CategoryListenerImpl(19, this));
        ifscInput = findViewById(R.id.ifsc);
        nameInput = findViewById(R.id.name);
        accountNumberInput = findViewById(R.id.acno);
        bankInput = findViewById(R.id.bank);
        branchInput = findViewById(R.id.branch);
        paytmInput = findViewById(R.id.paytm);
        phonepeInput = findViewById(R.id.phonepe);
        gpayInput = findViewById(R.id.gpay);
        upiInput = findViewById(R.id.upi);
        // The IFSC lookup fills the same bank and branch fields the form sends.
        bankNameText = bankInput;
        branchText = branchInput;
        walletText = findViewById(R.id.wallet);
        walletText.setText(AppConstants.getWalletDisplay(this));
        accountList = findViewById(R.id.recyclerView);
        // A grid with a span count of 1 lays the accounts out as a single vertical column.
        accountList.setLayoutManager(new GridLayoutManager(this, 1));
        findViewById(R.id.back).setOnClickListener(new WithdrawDetailsClickListener(this, 0));
        findViewById(R.id.cancel).setOnClickListener(new ClickDispatcher2(15, this));
        findViewById(R.id.my_bids).setOnClickListener(new WithdrawDetailsClickListener(this, 1));
        findViewById(R.id.passbook).setOnClickListener(new ClickDispatcher(13, this));
        findViewById(R.id.contact).setOnClickListener(new ClickRouter(19, this));
        // The IFSC button only runs a lookup; it does not save anything.
        findViewById(R.id.verify_ifsc).setOnClickListener(v -> lookUpIfsc());
        findViewById(R.id.submit).setOnClickListener(v -> {
            progressDialog = new ProgressDialogHelper(this);
            progressDialog.show();
            // The submit tap sends right away, with no field checks here; BankDetailsRequest
            // receives this activity and reads what it needs from it.
            Volley.newRequestQueue(this).add(new BankDetailsRequest(this, AppConstants.apiUrl + "withdraw-details-add", new WithdrawResponseListener(this), new WithdrawDetailsErrorListener(this)));
        });
        // This comes last because handleResponse uses accountList, which must already have its
        // layout manager.
        refresh();
    }

    /** Loads the saved accounts. */
    public void refresh() {
        // Each call replaces the shared dialog field, so if a lookup is still running, the field
        // refers only to the newer dialog.
        progressDialog = new ProgressDialogHelper(this);
        progressDialog.show();
        Volley.newRequestQueue(this).add(new WithdrawDetailsRequest3(this, AppConstants.apiUrl + "withdraw-details", new WithdrawResponseListener2(this), new WithdrawErrorListener4(this)));
    }

    private void lookUpIfsc() {
        // Surrounding spaces are removed and letters are uppercased before the code is used in the
        // path, so " abcd0123456 " becomes "ABCD0123456".
        String ifsc = ifscInput.getText().toString().trim().toUpperCase();
        // An empty code shows an error on the field and sends no request.
        if (ifsc.isEmpty()) {
            ifscInput.setError("Enter IFSC");
            return;
        }
        progressDialog = new ProgressDialogHelper(this);
        progressDialog.show();
        // The code is appended as a path segment, giving a GET to the "ifsc/" endpoint followed by
        // the code; the reply goes to WithdrawDetailsResponseListener.
        Volley.newRequestQueue(this).add(new StringRequest(Request.Method.GET, AppConstants.apiUrl + "ifsc/" + ifsc, new WithdrawDetailsResponseListener(this), new WithdrawDetailsErrorListener(this)));
    }

    /** Saved-accounts reply (load and default choice): {@code data[]} {id, name, acno, ifsc, bank, active}. */
    public void handleResponse(JSONObject json) throws JSONException {
        // A reply with no "data" key is handed whole to the error dialog. An empty "data" array
        // passes this check and results in an empty list.
        if (!json.has("data")) {
            AppConstants.showErrorDialog(this, json);
            return;
        }
        // These six lists are filled in step, so index i in each describes the same account.
        ArrayList<String> names = new ArrayList<>();
        ArrayList<String> accountNumbers = new ArrayList<>();
        ArrayList<String> ifscCodes = new ArrayList<>();
        ArrayList<String> bankNames = new ArrayList<>();
        ArrayList<String> activeFlags = new ArrayList<>();
        ArrayList<String> ids = new ArrayList<>();
        JSONArray data = json.getJSONArray("data");
        // getString throws JSONException if an entry lacks one of the keys, which aborts before
        // the adapter is replaced, so the old list stays. Numeric values come back as strings, so
        // "active": 1 becomes "1".
        for (int i = 0; i < data.length(); i++) {
            JSONObject entry = data.getJSONObject(i);
            ids.add(entry.getString("id"));
            names.add(entry.getString("name"));
            accountNumbers.add(entry.getString("acno"));
            ifscCodes.add(entry.getString("ifsc"));
            bankNames.add(entry.getString("bank"));
            activeFlags.add(entry.getString("active"));
        }
        // A new adapter replaces the old one on every reply.
        accountList.setAdapter(new BankDetailsAdapter(this, names, accountNumbers, ifscCodes, bankNames, activeFlags, ids));
    }

    /** Delete reply: its message, then the remaining accounts. */
    public void showDetails(JSONObject json) throws JSONException {
        // The message is optional; without one, only the list is rebuilt.
        if (json.has("msg")) {
            Toast.makeText(this, json.getString("msg"), Toast.LENGTH_SHORT).show();
        }
        // If this reply has no "data", the error dialog appears after the toast.
        handleResponse(json);
    }

    /** A bank account was saved: list it with the others. */
    public void handleSuccess(JSONObject json) {
        // The reply body is ignored, and the full list is fetched again from the server.
        refresh();
    }

    @Override
    protected View.OnClickListener unlockListener(AlertDialog dialog) {
        // Unlock dialog clicks use DialogActionListener4 with code 7.
        return new DialogActionListener4(this, 7, dialog);
    }
}
