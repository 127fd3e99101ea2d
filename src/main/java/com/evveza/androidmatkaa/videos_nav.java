/*
 * Shows the video list. onCreate gives the list a vertical LinearLayoutManager and loads the
 * videos at once, and onActivityResultOk repeats the load when the lock screen comes back. Each
 * load shows a new progress dialog and sends one Volley request to the "videos" endpoint with its
 * own retry policy.
 */
package com.evveza.androidmatkaa;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.AppConstants;
import app.ui.DialogActionListener4;
import app.ui.ProgressDialogHelper;
import app.ui.ResponseHandler;
import app.ui.VideosErrorListener;
import app.ui.VideosResponseListener;
import app.ui.VideosSessionRequest;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.Volley;
import com.janta555.R;

/** Video list for the language given in the "lang" extra. */
public class videos_nav extends LockedScreen {
    public ProgressDialogHelper progressDialog;
    public RecyclerView videoList;
    public ActivityResultLauncher<Intent> lockScreenLauncher;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_videos_nav);
        videoList = findViewById(R.id.recycler_view);
        // A RecyclerView lays out no rows without a layout manager; this one gives a single
        // vertical scrolling list.
        videoList.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.back).setOnClickListener(v -> finish());
        // Any type other than 3 makes the handler call onActivityResultOk() on this screen.
        lockScreenLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResponseHandler(0, this));
        // The first load runs straight from onCreate, after the views and the launcher are in
        // place.
        onActivityResultOk();
    }

    @Override
    protected View.OnClickListener unlockListener(AlertDialog dialog) {
        return new DialogActionListener4(this, 19, dialog);
    }

    /** Loads the video list; also called when the lock screen returns OK. */
    public void onActivityResultOk() {
        progressDialog = new ProgressDialogHelper(this);
        progressDialog.show();
        VideosSessionRequest request = new VideosSessionRequest(this, AppConstants.apiUrl + "videos", new VideosResponseListener(this), new VideosErrorListener(this));
        // The initial timeout comes from AppConstants.timeoutMs instead of Volley's default, while
        // the retry count and backoff multiplier keep Volley's defaults.
        request.setRetryPolicy(new DefaultRetryPolicy(AppConstants.timeoutMs, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        Volley.newRequestQueue(this).add(request);
    }
}
