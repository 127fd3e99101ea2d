package app.ui;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.evveza.androidmatkaa.crossing;
import com.evveza.androidmatkaa.login;
import com.evveza.androidmatkaa.thankyou;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the crossing bet reply: disabled account, success, or a server message.
 */
public final class CrossingResponseListener implements Response.Listener<String> {
    public final crossing activity;

    public CrossingResponseListener(crossing crossingActivity) {
        this.activity = crossingActivity;
    }

    @Override
    public final void onResponse(String str) {
        Log.e("edsa", "efsdc" + str);
        crossing crossingActivity = this.activity;
        // Dismissed before parsing so the spinner closes on every path.
        crossingActivity.progressDialog.dismiss();
        try {
            JSONObject json = new JSONObject(str);
            // A disabled account clears the stored prefs and opens login, and processing stops
            // there.
            if (json.getString("active").equals("0")) {
                Toast.makeText(crossingActivity, "Your account temporarily disabled by admin", 0).show();
                crossingActivity.getSharedPreferences("cuevasoft", 0).edit().clear().apply();
                Intent intent = new Intent(crossingActivity.getApplicationContext(), login.class);
                // 335544320 is FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP, so the old
                // screens leave the back stack.
                intent.addFlags(335544320);
                intent.addFlags(268435456);
                crossingActivity.startActivity(intent);
                crossingActivity.finish();
                return;
            }
            // Only "1", in any case, counts as success. Any other value shows the server's "msg".
            if (json.getString("success").equalsIgnoreCase("1")) {
                Intent intent2 = new Intent(crossingActivity.getApplicationContext(), thankyou.class);
                intent2.addFlags(335544320);
                intent2.addFlags(268435456);
                crossingActivity.startActivity(intent2);
                crossingActivity.finish();
                return;
            }
            Toast.makeText(crossingActivity.getApplicationContext(), json.getString("msg"), 0).show();
        } catch (JSONException e) {
            e.printStackTrace();
            crossingActivity.progressDialog.dismiss();
        }
    }
}
