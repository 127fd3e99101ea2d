package app.callbacks2;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.evveza.androidmatkaa.BetConfirmView;
import com.janta555.R;

import org.json.JSONException;
import org.json.JSONObject;

import app.ui.DialogActionListener4;

/** Reply of the bet-confirm dialog's place-bet request: success shows the bid-placed dialog, otherwise the details come back. */
public final class BetResponseListener implements Response.Listener<String> {
    public final BetConfirmView view;
    public final int kind;
    public final Context context;

    public BetResponseListener(BetConfirmView view, int kind, Context context) {
        this.view = view;
        this.kind = kind;
        this.context = context;
    }

    @Override
    public void onResponse(String response) {
        view.loadingLayout.setVisibility(View.GONE);
        try {
            JSONObject json = new JSONObject(response);
            if (json.getString("success").equals("1")) {
                View content = LayoutInflater.from(context).inflate(R.layout.bid_success, null);
                AlertDialog dialog = new AlertDialog.Builder(context).setView(content).setCancelable(false).create();
                // The button closes the confirm dialog and leaves the bet screen.
                content.findViewById(R.id.submit).setOnClickListener(new DialogActionListener4(view, 1, context));
                dialog.show();
                return;
            }
            Toast.makeText(context, json.getString("msg"), Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        view.detailsLayout.setVisibility(View.VISIBLE);
        view.buttonsLayout.setVisibility(View.VISIBLE);
    }
}
