package app.ui;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the deposit gateways parsed from the server, kept in server order so the first match wins.
 */
public final class PaymentGatewayList {
    public final ArrayList<PaymentGateway> gateways = new ArrayList<>();

    public final void parseGateways(JSONArray jSONArray) {
        try {
            for (int i2 = 0; i2 < jSONArray.length(); i2++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i2);
                PaymentGateway paymentGateway = new PaymentGateway();
                // The id is read but never stored; a missing id still throws and ends parsing.
                jSONObject.getInt("id");
                paymentGateway.name = jSONObject.getString("gateway_name");
                paymentGateway.minAmount = Double.parseDouble(jSONObject.getString("min_amount"));
                paymentGateway.maxAmount = Double.parseDouble(jSONObject.getString("max_amount"));
                // A bad entry stops the loop, but gateways added before it are kept.
                this.gateways.add(paymentGateway);
            }
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
    }

    public static final class PaymentGateway {
        public String name;
        public double minAmount;
        public double maxAmount;
    }
}
