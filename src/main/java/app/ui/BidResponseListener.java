package app.ui;

import android.app.AlertDialog;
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

/**
 * Handles a bid response in order: a disabled account, a session mismatch, then success or the
 * server message.
 */
public final class BidResponseListener implements Response.Listener<String> {
    public final BettingGroup group;

    public BidResponseListener(BettingGroup bettingGroup) {
        this.group = bettingGroup;
    }

    @Override
    public final void onResponse(String str) {
        Log.e("edsa", "efsdc");
        BettingGroup bettingGroup = this.group;
        bettingGroup.progressDialog.dismiss();
        try {
            JSONObject jSONObject = new JSONObject(str);
            // A disabled account clears the stored prefs and opens login, and processing stops
            // there.
            if (jSONObject.getString("active").equals("0")) {
                Toast.makeText(bettingGroup, "Your account temporarily disabled by admin", Toast.LENGTH_SHORT).show();
                bettingGroup.getSharedPreferences("cuevasoft", 0).edit().clear().apply();
                Intent intent = new Intent(bettingGroup.getApplicationContext(), login.class);
                // NEW_TASK | CLEAR_TOP, so the old screens leave the back stack.
                intent.addFlags(335544320);
                intent.addFlags(268435456);
                bettingGroup.startActivity(intent);
                bettingGroup.finish();
                return;
            }
            String string = jSONObject.getString("session");
            // A session other than the stored one also clears the prefs and opens login once.
            if (!string.equals(bettingGroup.getSharedPreferences("cuevasoft", 0).getString("session", null))) {
                Toast.makeText(bettingGroup, "Session expired ! Please login again", Toast.LENGTH_SHORT).show();
                bettingGroup.getSharedPreferences("cuevasoft", 0).edit().clear().apply();
                Intent intent2 = new Intent(bettingGroup.getApplicationContext(), login.class);
                intent2.addFlags(335544320);
                intent2.addFlags(268435456);
                bettingGroup.startActivity(intent2);
                bettingGroup.finish();
                return;
            }
            String string2 = jSONObject.getString("success");
            // Only "1" means success; any other value shows the server "msg". A missing key goes
            // to the catch block.
            if (string2.equalsIgnoreCase("1")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(bettingGroup);
                View inflate = LayoutInflater.from(bettingGroup).inflate(R.layout.bid_success, null);
                TextView textView = (TextView) inflate.findViewById(R.id.submit);
                builder.setView(inflate);
                builder.setCancelable(true);
                AlertDialog create = builder.create();
                create.getWindow().setBackgroundDrawableResource(17170445);
                create.show();
                textView.setOnClickListener(new BetClickListener(0, this));
                return;
            }
            Toast.makeText(bettingGroup.getApplicationContext(), jSONObject.getString("msg"), Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
            e.printStackTrace();
            bettingGroup.progressDialog.dismiss();
            AppConstants.showErrorDialog(bettingGroup, new JSONObject());
        }
    }
}
