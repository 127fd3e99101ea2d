package app.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evveza.androidmatkaa.BettingGroup;

/** Network failure of a BettingGroup bet: closes the progress dialog and tells the user. */
public final class BetErrorListener implements Response.ErrorListener {
    public final BettingGroup group;

    public BetErrorListener(BettingGroup group) {
        this.group = group;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Dismisses the group's progress dialog, which must exist before the bet request is sent.
        error.printStackTrace();
        group.progressDialog.dismiss();
        Toast.makeText(group, "Check your internet connection", Toast.LENGTH_SHORT).show();
    }
}
