/*
 * Entry screen with no layout of its own. onCreate opens the "cuevasoft" preferences into a public
 * field, then queues a SplashRequest to the "splash" endpoint on a queue built from the
 * application context. SplashResultCallback is the response listener and SplashFirebaseCallback
 * the error listener; each receives this activity.
 */
package com.evveza.androidmatkaa;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import app.ui.AppConstants;
import app.ui.BaseActivity;
import app.ui.SplashFirebaseCallback;
import app.ui.SplashRequest;
import app.ui.SplashResultCallback;

/** Entry screen: loads the server settings, subscribes the push topics and opens login or the lock screen. */
public class splash extends BaseActivity {
    public SharedPreferences preferences;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Assigned before the request is queued, so the field is set before either callback can
        // run.
        preferences = getSharedPreferences("cuevasoft", Context.MODE_PRIVATE);
        RequestQueue queue = Volley.newRequestQueue(getApplicationContext());
        SplashRequest request = new SplashRequest(this, AppConstants.apiUrl + "splash", new SplashResultCallback(this), new SplashFirebaseCallback(this));
        // A 0 ms initial timeout means waiting without limit under HttpURLConnection, so this
        // request is not cut off by a timeout.
        request.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(request);
    }
}
