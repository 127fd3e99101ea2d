/*
 * Handles the server reply to a bid submission from the betting screen. It closes the progress
 * dialog, parses the JSON and checks three things in order. First, an inactive account logs the
 * user out. Next, a session that differs from the stored one also logs the user out. Only then
 * does it read "success": a value of 1 shows the bid-success dialog, and any other value shows the
 * server's "msg" as a toast. If JSON parsing fails, or a key is missing, a generic error dialog is
 * shown instead.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.janta555.R;
import com.evveza.androidmatkaa.BettingGroup;
import com.evveza.androidmatkaa.login;

import org.json.JSONException;
import org.json.JSONObject;

public final class BidResponseListener implements Response.Listener<String> {
    public final BettingGroup group;

    public BidResponseListener(BettingGroup bettingGroup) {
        this.group = bettingGroup;
    }

    @Override
    public final void onResponse(String response) {
        // The log line carries no response data; it only marks that a reply arrived.
        Log.e("edsa", "efsdc");
        BettingGroup bettingGroup = this.group;
        // Dismissed before parsing, so every path below starts with the progress dialog already
        // closed.
        bettingGroup.progressDialog.dismiss();
        try {
            // getString throws JSONException when any read key (active, session, success, msg) is
            // absent, which sends control to the catch block.
            JSONObject json = new JSONObject(response);
            // A disabled account clears the stored prefs and opens login, and processing stops
            // there.
            if (json.getString("active").equals("0")) {
                Toast.makeText(bettingGroup, "Your account temporarily disabled by admin", Toast.LENGTH_SHORT).show();
                // Clearing the whole preferences file removes the stored session and mobile too,
                // so later requests on the login screen start without them.
                bettingGroup.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).edit().clear().apply();
                Intent intent = new Intent(bettingGroup.getApplicationContext(), login.class);
                // NEW_TASK | CLEAR_TOP, so the old screens leave the back stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                bettingGroup.startActivity(intent);
                bettingGroup.finish();
                return;
            }
            // If no session is stored, the preferences lookup yields null, equals returns false
            // and the user is sent to login.
            String session = json.getString("session");
            // A session other than the stored one also clears the prefs and opens login once.
            if (!session.equals(bettingGroup.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("session", null))) {
                Toast.makeText(bettingGroup, "Session expired ! Please login again", Toast.LENGTH_SHORT).show();
                bettingGroup.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).edit().clear().apply();
                Intent intent2 = new Intent(bettingGroup.getApplicationContext(), login.class);
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                bettingGroup.startActivity(intent2);
                bettingGroup.finish();
                return;
            }
            String success = json.getString("success");
            // Only the text "1" counts as success; "0", "true" or an empty value fall through to
            // the msg toast.
            if (success.equalsIgnoreCase("1")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(bettingGroup);
                View view = LayoutInflater.from(bettingGroup).inflate(R.layout.bid_success, null);
                TextView submitButton = (TextView) view.findViewById(R.id.submit);
                builder.setView(view);
                builder.setCancelable(true);
                AlertDialog dialog = builder.create();
                // The window is transparent so only the inflated bid_success layout's own
                // background is visible.
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.show();
                // The submit view's handler receives this listener with kind 0; the dialog object
                // itself is not passed to it.
                submitButton.setOnClickListener(new BetClickListener(0, this));
                return;
            }
            // Any success value other than "1" reaches here, and a missing "msg" key throws into
            // the catch block.
            Toast.makeText(bettingGroup.getApplicationContext(), json.getString("msg"), Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
            e.printStackTrace();
            bettingGroup.progressDialog.dismiss();
            // An empty JSONObject is passed, so the error dialog gets no server fields to show.
            AppConstants.showErrorDialog(bettingGroup, new JSONObject());
        }
    }
}
