package app.ui;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;

import com.evveza.androidmatkaa.MainActivity;
import com.evveza.androidmatkaa.deposit_money;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles deposit responses (type 0 is submit, any other loads gateways) and the payment app's
 * activity result.
 */
public final class DepositResponseListener implements k4.p_2.b_2, c.b_2 {

    public final deposit_money activity;
    public final int type;

    @Override
    public final void e(Object obj) {
        switch (this.type) {
            case 0:
                Log.e("edsa", "efsdc" + ((String) obj));
                this.activity.progressDialog.dismiss();
                try {
                    JSONObject jSONObject = new JSONObject((String) obj);
                    if (jSONObject.getBoolean("success")) {
                        Toast.makeText(this.activity, "Coins added to wallet", 0).show();
                        Context applicationContext = this.activity.getApplicationContext();
                        // Flag 268435456 is FLAG_ACTIVITY_NEW_TASK, needed because an application
                        // context starts the main screen.
                        this.activity.startActivity(new Intent(applicationContext, MainActivity.class).setFlags(268435456));
                        this.activity.finish();
                    } else if (jSONObject.has("msg")) {
                        androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(this.activity)
                                .setTitle(jSONObject.getString("title"));
                        String message = jSONObject.getString("msg");
                        AlertController.b_2 params = builder.a;
                        params.f = message;
                        DepositDialogCloseListener closeListener = new DepositDialogCloseListener(this.activity);
                        params.i = "Close";
                        params.j = closeListener;
                        builder.create().show();
                    } else {
                        AppHelper.showErrorDialog(this.activity, jSONObject);
                    }
                } catch (JSONException e2) {
                    e2.printStackTrace();
                    this.activity.progressDialog.dismiss();
                }
                return;
            default:
                Log.e("edsa", "efsdc" + ((String) obj));
                this.activity.progressDialog.dismiss();
                try {
                    // A fresh gateway list replaces the old one on every load rather than adding
                    // to it.
                    JSONArray jSONArray = new JSONObject((String) obj).getJSONArray("data");
                    this.activity.gatewayList = new PaymentGatewayList();
                    this.activity.gatewayList.parseGateways(jSONArray);
                } catch (JSONException e2) {
                    e2.printStackTrace();
                    this.activity.progressDialog.dismiss();
                }
                return;
        }
    }

    @Override
    public final void d(Object obj) {
        // Any result other than OK, including cancel, is ignored without feedback.
        c.a_2 result = (c.a_2) obj;
        // -1 is RESULT_OK
        if (result.p == -1) {
            this.activity.onPaymentResultOk();
        }
    }

    public DepositResponseListener(deposit_money deposit_money, int i) {
        this.type = i;
        this.activity = deposit_money;
    }
}
