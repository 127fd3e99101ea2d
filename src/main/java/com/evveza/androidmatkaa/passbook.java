/*
 * Shows the wallet ledger as a list that loads more pages on scroll. Six string lists are handed
 * together to PassbookAdapter. loadPage posts the stored session and the lastId cursor to the
 * "passbook" endpoint. isLoading and hasMore gate loadPage, so at most one request is in flight
 * and no request is sent after the last page. The first page loads from onCreate. Later pages load
 * from the scroll listener once the last visible row reaches the end of dates. This class only
 * ever sets isLoading to true; the listeners passed with the request receive the reply or the
 * error.
 */
package com.evveza.androidmatkaa;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.janta555.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.clicks.ClickDispatcher2;
import app.ui.AppConstants;
import app.ui.DialogClickListener;
import app.ui.PassbookAdapter;
import app.ui.ProgressDialogHelper;

/** Paged wallet ledger. */
public class passbook extends LockedScreen {
    /**
     * The scroll check below treats dates.size() as the row count for all six lists.
     */
    public ArrayList<String> dates = new ArrayList<>();
    public ArrayList<String> amounts = new ArrayList<>();
    public ArrayList<String> types = new ArrayList<>();
    public ArrayList<String> remarks = new ArrayList<>();
    public ArrayList<String> beforeWallets = new ArrayList<>();
    public ArrayList<String> afterWallets = new ArrayList<>();
    public PassbookAdapter adapter;
    public View emptyView;
    /**
     * Starts true so the first loadPage can run; once false, loadPage returns at once.
     */
    public boolean hasMore = true;
    /**
     * Defaults to 0, which is sent as the cursor for the newest page.
     */
    public int lastId;
    /**
     * A boxed Boolean that the guard in loadPage unboxes, so it must never be set to null.
     */
    public Boolean isLoading = Boolean.FALSE;
    public ProgressDialogHelper loader;
    public ActivityResultLauncher<Intent> lockLauncher;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_passbook);
        // The callback is empty, so the lock screen's result is ignored on this screen.
        lockLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        });
        emptyView = findViewById(R.id.empty);
        findViewById(R.id.back).setOnClickListener(new ClickDispatcher2(25, this));
        RecyclerView list = findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        list.setLayoutManager(layoutManager);
        adapter = new PassbookAdapter(this, dates, amounts, types, remarks, beforeWallets, afterWallets);
        list.setAdapter(adapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Fires on every scroll event, so the guard in loadPage stops duplicate requests.
                // Example: with 20 rows, row 19 becoming visible triggers a load. With no rows,
                // findLastVisibleItemPosition gives -1 (NO_POSITION) and -1 >= -1 holds, so a load
                // is still attempted.
                if (layoutManager.findLastVisibleItemPosition() >= dates.size() - 1) {
                    loadPage();
                }
            }
        });
        loadPage();
    }

    /** Requests the entries after {@code lastId} (0 = newest page). */
    private void loadPage() {
        // Blocks overlapping requests while one is in flight and stops after the last page.
        if (isLoading || !hasMore) {
            return;
        }
        // Set before the request is queued, so scroll events during the request return at the
        // guard.
        isLoading = Boolean.TRUE;
        // An empty string is sent when no session is stored.
        String session = getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("session", "");
        // Captured as a String now, so getParams sends this cursor even if lastId changes before
        // Volley builds the body.
        String cursor = String.valueOf(lastId);
        loader = new ProgressDialogHelper(this);
        loader.show();
        Volley.newRequestQueue(this).add(new StringRequest(Request.Method.POST, AppConstants.apiUrl + "passbook", new app.ui.ResponseHandler(1, this), new app.input.ResponseHandler(99, this)) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("session", session);
                params.put("last_id", cursor);
                return params;
            }

            // The page listener leaves the loader open; the error listener closes it itself.
            @Override
            protected void deliverResponse(String response) {
                loader.dismiss();
                super.deliverResponse(response);
            }
        });
    }

    @Override
    protected View.OnClickListener unlockListener(AlertDialog dialog) {
        return new DialogClickListener(this, 6, dialog);
    }
}
