/*
 * Handles the server reply to a crossing submission by closing the progress dialog, parsing the
 * reply as JSON and choosing one of three outcomes. An "active" of "0" signs the user out.
 * Otherwise a "success" of "1" opens the thank-you screen. Anything else shows the server's "msg"
 * as a toast. Both screen changes also finish the crossing activity.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.evveza.androidmatkaa.crossing;
import com.evveza.androidmatkaa.login;
import com.evveza.androidmatkaa.thankyou;

import org.json.JSONException;
import org.json.JSONObject;

public final class CrossingResponseListener implements Response.Listener<String> {
    public final crossing activity;

    public CrossingResponseListener(crossing crossingActivity) {
        this.activity = crossingActivity;
    }

    @Override
    public final void onResponse(String str) {
        Log.e("edsa", "efsdc" + str);
        crossing crossingActivity = this.activity;
        // The dialog closes before parsing, so it goes away whatever the reply holds.
        crossingActivity.progressDialog.dismiss();
        try {
            JSONObject json = new JSONObject(str);
            // A disabled account clears the stored prefs and opens login, and processing stops
            // there.
            if (json.getString("active").equals("0")) {
                Toast.makeText(crossingActivity, "Your account temporarily disabled by admin", Toast.LENGTH_SHORT).show();
                crossingActivity.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).edit().clear().apply();
                Intent intent = new Intent(crossingActivity.getApplicationContext(), login.class);
                // NEW_TASK | CLEAR_TOP, so the old screens leave the back stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                crossingActivity.startActivity(intent);
                crossingActivity.finish();
                return;
            }
            // This is checked only after the active test, so a disabled account never reaches the
            // thank-you screen, even when success is "1".
            if (json.getString("success").equalsIgnoreCase("1")) {
                Intent intent2 = new Intent(crossingActivity.getApplicationContext(), thankyou.class);
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                crossingActivity.startActivity(intent2);
                crossingActivity.finish();
                return;
            }
            Toast.makeText(crossingActivity.getApplicationContext(), json.getString("msg"), Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
            e.printStackTrace();
            crossingActivity.progressDialog.dismiss();
        }
    }
}
