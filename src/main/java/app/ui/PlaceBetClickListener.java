/*
 * Confirm button for the jodi betting dialog. It closes the dialog and joins the bet numbers,
 * amounts and sessions into comma-separated strings. It then posts them, with the market name and
 * timing, to the place-bet endpoint while a progress dialog shows.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.evveza.androidmatkaa.jodi_betting;

import java.util.ArrayList;

public final class PlaceBetClickListener implements View.OnClickListener {
    public final BetConfirmHelper betSlipHandler;
    public final AlertDialog dialog;
    public final Context context;
    public final ArrayList numbers;
    public final ArrayList amounts;
    public final ArrayList sessions;
    public final String timing;
    public final String marketName;

    public PlaceBetClickListener(BetConfirmHelper betConfirmHelper, AlertDialog alertDialog, jodi_betting jodiBettingContext, ArrayList numbers, ArrayList amounts, ArrayList sessions, String timing, String marketName) {
        this.betSlipHandler = betConfirmHelper;
        this.dialog = alertDialog;
        this.context = jodiBettingContext;
        this.numbers = numbers;
        this.amounts = amounts;
        this.sessions = sessions;
        this.timing = timing;
        this.marketName = marketName;
    }

    @Override
    public final void onClick(View view) {
        String timing = this.timing;
        String marketName = this.marketName;

        // The dialog closes before the request is sent, so it does not wait for the reply.
        this.dialog.dismiss();

        // For numbers ["12","34"] and amounts ["10","20"] the request carries "12,34" and "10,20";
        // an empty list gives an empty string.
        String numbers = TextUtils.join(",", this.numbers);
        String amounts = TextUtils.join(",", this.amounts);
        String sessions = TextUtils.join(",", this.sessions);

        Context context = this.context;
        // The context must be the jodi_betting activity, because it is cast to an activity here.
        ProgressDialogHelper progressDialog = new ProgressDialogHelper((AppCompatActivity) context);
        // The progress dialog shows before the queue is created, so it is visible for the whole
        // request.
        progressDialog.show();

        // Each click builds its own request queue from the context.
        RequestQueue requestQueue = Volley.newRequestQueue(context);

        // Argument order is set by BetPlaceRequest2: the market name comes before the sessions list
        // and the timing after it.
        BetPlaceRequest2 placeBetRequest = new BetPlaceRequest2(
                s.StringConcat.concat(new StringBuilder(), AppConstants.apiUrl, "place-bet"),
                new handlers.DialogResponseCallback(progressDialog, 9, context),
                new ConnectionErrorListener(progressDialog, context),
                numbers, amounts, marketName, sessions, timing, context
        );

        // Uses a 0 ms initial timeout, the same value the chat start request sets.
        placeBetRequest.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(placeBetRequest);
    }
}
