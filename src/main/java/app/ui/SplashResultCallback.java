/*
 * Handles the splash screen's startup response and one step of topic subscription. onResponse
 * copies each data_key/data pair from the "data" array into the "cuevasoft" preferences. It then
 * opens the Update screen when "update" is "1"; otherwise it starts the "all" subscription when
 * either marker is missing, subscribes to the session topic, or opens login. onComplete stores the
 * "starline" marker and subscribes to "delhi", handing control to SplashFirebaseCallback.
 */
package app.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.android.volley.Response;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.google.firebase.messaging.FirebaseMessaging;
import com.evveza.androidmatkaa.Update;
import com.evveza.androidmatkaa.login;
import com.evveza.androidmatkaa.splash;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SplashResultCallback implements Response.Listener<String>, OnCompleteListener<Void> {
    public final splash activity;

    public SplashResultCallback(splash splash) {
        this.activity = splash;
    }

    @Override
    public final void onResponse(String response) {
        splash splash = this.activity;
        Log.e("res", response);
        try {
            JSONObject json = new JSONObject(response);
            SharedPreferences.Editor editor = splash.getSharedPreferences("cuevasoft", 0).edit();
            if (json.has("data")) {
                JSONArray data = json.getJSONArray("data");
                // Each pair is applied as soon as it is put. An item missing "data_key" or "data"
                // throws JSONException and stops the loop, and the pairs already applied stay
                // saved.
                for (int i = 0; data.length() > i; i++) {
                    JSONObject item = data.getJSONObject(i);
                    editor.putString(item.getString("data_key"), item.getString("data")).apply();
                    Log.e(item.getString("data_key"), item.getString("data"));
                }
            }
            // An absent "update" field, or any value other than "1", skips the Update screen. When
            // it is "1", update_link and update_log must both be present, or the catch branch
            // runs.
            if (!json.has("update") || !json.getString("update").equals("1")) {
                // If either subscription marker is missing, subscription runs first, and onComplete
                // continues the chain afterwards.
                if (splash.preferences.getString("all", (String) null) == null || splash.preferences.getString("result", (String) null) == null) {
                    FirebaseMessaging.getInstance().subscribeToTopic("all").addOnCompleteListener(new SubscribeHandler(splash, 0));
                    return;
                }
                if (splash.getSharedPreferences("cuevasoft", 0).getString("session", (String) null) != null) {
                    FirebaseMessaging.getInstance().subscribeToTopic(splash.getSharedPreferences("cuevasoft", 0).getString("session", (String) null)).addOnCompleteListener(new SplashResultListener(splash, 0));
                    return;
                }
                Intent intent = new Intent(splash.getApplicationContext(), login.class);
                // These flags are NEW_TASK plus CLEAR_TOP. setFlags on the next line replaces
                // them with NEW_TASK only.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                splash.startActivity(intent);
                splash.finish();
                return;
            }
            splash.startActivity(new Intent(splash.getApplicationContext(), Update.class).putExtra("link", json.getString("update_link")).putExtra("log", json.getString("update_log")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
            splash.finish();
        } catch (JSONException e) {
            e.printStackTrace();
            // Any JSONException, including a body that is not JSON, shows the generic error dialog
            // with an empty object and leaves the splash screen open.
            AppConstants.showErrorDialog(splash, new JSONObject());
        }
    }

    @Override
    public final void onComplete(Task<Void> task) {
        splash splash = this.activity;
        // The task result is not checked, so the marker is stored even if the awaited task failed.
        splash.preferences.edit().putString("starline", "1").apply();
        FirebaseMessaging.getInstance().subscribeToTopic("delhi").addOnCompleteListener(new SplashFirebaseCallback(splash));
    }
}
