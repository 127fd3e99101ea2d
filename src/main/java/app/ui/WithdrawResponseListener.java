package app.ui;

import android.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.Response;
import com.janta555.R;
import com.evveza.androidmatkaa.WithdrawDetails;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the withdraw response. The wallet is updated before the success check, so both outcomes
 * refresh it.
 */
public final class WithdrawResponseListener implements Response.Listener<String> {
    public final WithdrawDetails activity;

    public WithdrawResponseListener(WithdrawDetails withdrawDetails) {
        this.activity = withdrawDetails;
    }

    @Override
    public final void onResponse(String obj) {
        String str = (String) obj;
        Log.e("aas", str);
        this.activity.progressDialog.dismiss();
        try {
            JSONObject jSONObject = new JSONObject(str);
            // A missing "wallet" key jumps to the catch, skipping both dialogs.
            this.activity.getSharedPreferences("cuevasoft", 0).edit().putString("wallet", jSONObject.getString("wallet")).apply();
            this.activity.walletText.setText(AppConstants.getWalletDisplay(this.activity));
            if (jSONObject.getBoolean("success")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
                View inflate = LayoutInflater.from(this.activity).inflate(R.layout.msg_dialog_success, (ViewGroup) null);
                TextView textView = (TextView) inflate.findViewById(R.id.close);
                ((TextView) inflate.findViewById(R.id.msg)).setText(jSONObject.getString("message"));
                builder.setView(inflate);
                builder.setCancelable(false);
                AlertDialog create = builder.create();
                textView.setOnClickListener(new DialogDismissListener(create, 1));
                create.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                create.show();
                WithdrawDetails withdrawDetails = this.activity;
                withdrawDetails.handleSuccess(jSONObject);
                return;
            }
            AlertDialog.Builder builder2 = new AlertDialog.Builder(this.activity);
            View inflate2 = LayoutInflater.from(this.activity).inflate(R.layout.msg_dialog_error, (ViewGroup) null);
            TextView textView2 = (TextView) inflate2.findViewById(R.id.close);
            ((TextView) inflate2.findViewById(R.id.msg)).setText(jSONObject.getString("msg"));
            builder2.setView(inflate2);
            builder2.setCancelable(false);
            AlertDialog create2 = builder2.create();
            textView2.setOnClickListener(new DialogDismissListener(create2, 4));
            create2.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            create2.show();
        } catch (JSONException e) {
            e.printStackTrace();
            try {
                // This assumes the body parses as JSON. A non-JSON body gets the unknown-error
                // dialog here.
                AppConstants.showErrorDialog(this.activity, new JSONObject(str));
            } catch (JSONException e2) {
                AppConstants.showErrorDialog(this.activity, new JSONObject());
            }
            this.activity.progressDialog.dismiss();
        }
    }
}
