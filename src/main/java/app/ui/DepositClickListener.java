/*
 * Click handler for deposit_money's buttons: option 0 starts a UPI payment with "gpay", and any
 * other option routes a validated amount to a payment gateway. The amount is checked against
 * gatewayList.gateways in list order, and the first gateway whose min and max bounds include it
 * wins. A "manual" gateway opens manual_deposit with the typed amount. Every other match is
 * passed, lower-cased, to startGatewayPayment. When nothing matches, an error dialog gives the
 * lowest minimum and highest maximum across all gateways, and no payment starts.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.evveza.androidmatkaa.deposit_money;
import com.evveza.androidmatkaa.manual_deposit;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class DepositClickListener implements View.OnClickListener {
    public final int option;
    public final deposit_money activity;

    public DepositClickListener(deposit_money activity, int option) {
        this.option = option;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.option) {
            case 0:
                this.activity.startUpiPayment("gpay");
                return;

            default:
                deposit_money activity = this.activity;

                String gateway;
                // validateAmount gates the whole branch; when it returns false, nothing happens
                // here.
                if (activity.validateAmount()) {
                    // The trimmed text must parse as a double, or parseDouble throws
                    // NumberFormatException.
                    double amount = Double.parseDouble(activity.amountInput.getText().toString().trim());
                    ArrayList gateways = activity.gatewayList.gateways;
                    Iterator iterator = gateways.iterator();
                    String gatewayName;
                    // pick the first gateway whose range covers the amount
                    while (true) {
                        if (!iterator.hasNext()) {
                            // With an empty gateway list no dialog is shown, and the click just
                            // returns.
                            if (!gateways.isEmpty()) {
                                double lowest = Double.MAX_VALUE;
                                double highest = Double.MIN_VALUE;
                                Iterator spanIterator = gateways.iterator();
                                while (spanIterator.hasNext()) {
                                    PaymentGatewayList.PaymentGateway paymentGateway = (PaymentGatewayList.PaymentGateway) spanIterator.next();
                                    double gatewayMin = paymentGateway.minAmount;
                                    if (gatewayMin < lowest) {
                                        lowest = gatewayMin;
                                    }
                                    double gatewayMax = paymentGateway.maxAmount;
                                    if (gatewayMax > highest) {
                                        highest = gatewayMax;
                                    }
                                }
                                JSONObject error = new JSONObject();
                                try {
                                    // For gateways 100–500 and 1000–5000 and an amount of 700, no
                                    // range matches and the message reads "between 100.0 and
                                    // 5000.0", since doubles print with a decimal point.
                                    error.put("error", "You can only deposit between " + lowest + " and " + highest);
                                    AppConstants.showErrorDialog(activity, error);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            gatewayName = null;
                            break;
                        }
                        PaymentGatewayList.PaymentGateway candidate = (PaymentGatewayList.PaymentGateway) iterator.next();
                        // Both bounds are inclusive, so with ranges 100–500 and 500–1000 an amount
                        // of 500 takes the first gateway.
                        if (amount >= candidate.minAmount && amount <= candidate.maxAmount) {
                            gatewayName = candidate.name;
                            if (gatewayName != null && !gatewayName.isEmpty()) {
                                gatewayName = gatewayName.substring(0, 1).toUpperCase() + gatewayName.substring(1);
                            }
                            break;
                        }
                    }
                    if (gatewayName == null) {
                        return;
                    }
                    // The capitalised name is lower-cased here, so "PAYKUBER" becomes "paykuber";
                    // the comparisons below ignore case anyway.
                    gateway = gatewayName.toLowerCase();

                    if (gateway.equalsIgnoreCase("Payminati")) {
                        gateway = "payminati";
                    } else if (gateway.equalsIgnoreCase("paykuber")) {
                        gateway = "paykuber";
                    } else if (gateway.equalsIgnoreCase("worldpay")) {
                        gateway = "worldpay";
                    } else if (gateway.equalsIgnoreCase("manual")) {
                        // The amount is sent as the raw field text, not the parsed double, and the
                        // return skips startGatewayPayment.
                        Intent intent = new Intent(activity, manual_deposit.class);
                        intent.putExtra("amount", activity.amountInput.getText().toString());
                        activity.startActivity(intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        return;
                    }

                    // Names other than the four listed also reach here, in lower case.
                    activity.startGatewayPayment(gateway);
                }
        }
    }
}
