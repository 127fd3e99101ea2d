/*
 * Fills bank_history's list from the deleted-banks reply. After closing the loading dialog, it
 * requires a "data" array, copies each entry's name, account number, IFSC, bank and date into five
 * parallel lists, and sets a one-column grid backed by DeletedBankAdapter. A reply without "data"
 * goes to the shared error dialog.
 */
package q1;

import androidx.recyclerview.widget.GridLayoutManager;

import com.android.volley.Response;
import com.evveza.androidmatkaa.bank_history;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ui.AppConstants;
import app.ui.DeletedBankAdapter;

/** Deleted bank accounts reply: fills bank_history's list. */
public final class DeletedBanksResponseListener implements Response.Listener<String> {
    public final bank_history activity;

    public DeletedBanksResponseListener(bank_history activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.loadingDialog.dismiss();
        try {
            JSONObject json = new JSONObject(response);
            // Only the key's presence is tested; an empty array still produces an empty list.
            if (!json.has("data")) {
                AppConstants.showErrorDialog(activity, json);
                return;
            }
            ArrayList<String> names = new ArrayList<>();
            ArrayList<String> accountNumbers = new ArrayList<>();
            ArrayList<String> ifscCodes = new ArrayList<>();
            ArrayList<String> bankNames = new ArrayList<>();
            ArrayList<String> dates = new ArrayList<>();
            JSONArray data = json.getJSONArray("data");
            // The five lists grow together, so index i in each list refers to the same entry; a
            // missing field throws JSONException, and then no adapter is set.
            for (int i = 0; i < data.length(); i++) {
                JSONObject entry = data.getJSONObject(i);
                names.add(entry.getString("name"));
                accountNumbers.add(entry.getString("acno"));
                ifscCodes.add(entry.getString("ifsc"));
                bankNames.add(entry.getString("bank"));
                dates.add(entry.getString("date"));
            }
            // One column makes the grid behave as a plain vertical list.
            activity.recyclerView.setLayoutManager(new GridLayoutManager(activity, 1));
            activity.recyclerView.setAdapter(new DeletedBankAdapter(names, accountNumbers, ifscCodes, bankNames, dates));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
