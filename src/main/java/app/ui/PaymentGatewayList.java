/*
 * Holds the payment gateways read from a JSON array, each with a name and a minimum and maximum
 * deposit amount.
 */
package app.ui;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PaymentGatewayList {
    public final ArrayList<PaymentGateway> gateways = new ArrayList<>();

    public final void parseGateways(JSONArray gatewayArray) {
        try {
            for (int i = 0; i < gatewayArray.length(); i++) {
                JSONObject gatewayJson = gatewayArray.getJSONObject(i);
                PaymentGateway paymentGateway = new PaymentGateway();
                // The id is read but not stored; a missing id still throws and ends the parse.
                gatewayJson.getInt("id");
                paymentGateway.name = gatewayJson.getString("gateway_name");
                // The amounts are read as strings and then parsed, so "100.50" becomes 100.5.
                paymentGateway.minAmount = Double.parseDouble(gatewayJson.getString("min_amount"));
                paymentGateway.maxAmount = Double.parseDouble(gatewayJson.getString("max_amount"));
                this.gateways.add(paymentGateway);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static final class PaymentGateway {
        public String name;
        public double minAmount;
        public double maxAmount;
    }
}
