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

/**
 * Handles the splash response, then moves on to the update screen, topic subscription,
 * session-topic subscription or login.
 */
public final class SplashResultCallback implements Response.Listener<String>, OnCompleteListener<Void> {
    public final splash activity;

    public SplashResultCallback(splash splash) {
        this.activity = splash;
    }

    @Override
    public final void onResponse(String obj) {
        String str = (String) obj;
        splash splash = this.activity;
        Log.e("res", str);
        try {
            JSONObject jSONObject = new JSONObject(str);
            SharedPreferences.Editor edit = splash.getSharedPreferences("cuevasoft", 0).edit();
            if (jSONObject.has("data")) {
                JSONArray jSONArray = jSONObject.getJSONArray("data");
                // Each data_key/data pair is stored in the preferences. A repeated key keeps the
                // last value.
                for (int i2 = 0; jSONArray.length() > i2; i2++) {
                    JSONObject item = jSONArray.getJSONObject(i2);
                    edit.putString(item.getString("data_key"), item.getString("data")).apply();
                    Log.e(item.getString("data_key"), item.getString("data"));
                }
            }
            // An update takes priority only when "update" is exactly "1". It needs update_link and
            // update_log, or the catch just logs and the splash stays.
            if (!jSONObject.has("update") || !jSONObject.getString("update").equals("1")) {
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
                // These flags are NEW_TASK plus CLEAR_TASK. setFlags on the next line replaces
                // them with NEW_TASK only.
                intent.addFlags(335544320);
                intent.setFlags(268435456);
                splash.startActivity(intent);
                splash.finish();
                return;
            }
            splash.startActivity(new Intent(splash.getApplicationContext(), Update.class).putExtra("link", jSONObject.getString("update_link")).putExtra("log", jSONObject.getString("update_log")).addFlags(335544320));
            splash.finish();
        } catch (JSONException e) {
            e.printStackTrace();
            AppConstants.showErrorDialog(splash, new JSONObject());
        }
    }

    @Override
    public final void onComplete(Task<Void> task) {
        splash splash = this.activity;
        // Records the subscription, then subscribes to the next topic. SplashFirebaseCallback
        // continues from there.
        splash.preferences.edit().putString("starline", "1").apply();
        FirebaseMessaging.getInstance().subscribeToTopic("delhi").addOnCompleteListener(new SplashFirebaseCallback(splash));
    }
}
