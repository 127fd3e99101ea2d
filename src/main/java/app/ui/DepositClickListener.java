package app.ui;

import android.content.Intent;
import android.view.View;

import com.evveza.androidmatkaa.deposit_money;
import com.evveza.androidmatkaa.manual_deposit;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Option 0 starts a GPay UPI payment; every other value deposits through the server gateways.
 */
public final class DepositClickListener implements View.OnClickListener {
    public final int option;
    public final deposit_money activity;

    public DepositClickListener(deposit_money deposit_moneyVar, int i) {
        this.option = i;
        this.activity = deposit_moneyVar;
    }

    @Override
    public final void onClick(View view) {
        switch (this.option) {
            case 0:
                this.activity.startUpiPayment("gpay");
                return;

            default:
                deposit_money deposit_moneyVar = this.activity;

                String gateway;
                // Nothing happens unless the activity accepts the amount, which also makes the
                // parse below valid.
                if (deposit_moneyVar.validateAmount()) {
                    double parseDouble = Double.parseDouble(deposit_moneyVar.amountInput.getText().toString().trim());
                    ArrayList arrayList = deposit_moneyVar.gatewayList.gateways;
                    Iterator it = arrayList.iterator();
                    String str;
                    // pick the first gateway whose range covers the amount
                    while (true) {
                        if (!it.hasNext()) {
                            // No gateway matched. The error shows the overall span across all
                            // gateways, e.g. ranges 100–500 and 1000–5000 give "between 100.0 and
                            // 5000.0".
                            if (!arrayList.isEmpty()) {
                                double d2 = Double.MAX_VALUE;
                                // Double.MIN_VALUE is the smallest positive double, not a negative
                                // one, so the max search begins just above zero.
                                double d3 = Double.MIN_VALUE;
                                Iterator it2 = arrayList.iterator();
                                while (it2.hasNext()) {
                                    PaymentGatewayList.PaymentGateway paymentGateway = (PaymentGatewayList.PaymentGateway) it2.next();
                                    double d4 = paymentGateway.minAmount;
                                    if (d4 < d2) {
                                        d2 = d4;
                                    }
                                    double d5 = paymentGateway.maxAmount;
                                    if (d5 > d3) {
                                        d3 = d5;
                                    }
                                }
                                JSONObject jSONObject = new JSONObject();
                                try {
                                    jSONObject.put("error", "You can only deposit between " + d2 + " and " + d3);
                                    AppConstants.showErrorDialog(deposit_moneyVar, jSONObject);
                                } catch (JSONException e2) {
                                    e2.printStackTrace();
                                }
                            }
                            // An empty gateway list quietly returns with no message.
                            str = null;
                            break;
                        }
                        PaymentGatewayList.PaymentGateway paymentGateway2 = (PaymentGatewayList.PaymentGateway) it.next();
                        if (parseDouble >= paymentGateway2.minAmount && parseDouble <= paymentGateway2.maxAmount) {
                            str = paymentGateway2.name;
                            // The name is capitalised only for display; it is lowercased again
                            // below before matching.
                            if (str != null && !str.isEmpty()) {
                                str = str.substring(0, 1).toUpperCase() + str.substring(1);
                            }
                            break;
                        }
                    }
                    if (str == null) {
                        return;
                    }
                    gateway = str.toLowerCase();

                    if (gateway.equalsIgnoreCase("Payminati")) {
                        gateway = "payminati";
                    } else if (gateway.equalsIgnoreCase("paykuber")) {
                        gateway = "paykuber";
                    } else if (gateway.equalsIgnoreCase("worldpay")) {
                        gateway = "worldpay";
                    } else if (gateway.equalsIgnoreCase("manual")) {
                        // Manual deposits open their own screen with the raw amount text and skip
                        // startGatewayPayment.
                        Intent intent = new Intent(deposit_moneyVar, manual_deposit.class);
                        intent.putExtra("amount", deposit_moneyVar.amountInput.getText().toString());
                        deposit_moneyVar.startActivity(intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        return;
                    }

                    // Names without a special case are passed lowercased as they are.
                    deposit_moneyVar.startGatewayPayment(gateway);
                }
        }
    }
}
