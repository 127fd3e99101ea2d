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

/**
 * Confirm button of the bet dialog; sends every selected number in a single place-bet request.
 */
public final class PlaceBetClickListener implements View.OnClickListener {
    public final BetConfirmHelper betSlipHandler;
    public final AlertDialog dialog;
    public final Context context;
    public final ArrayList firstNumbers;
    public final ArrayList secondNumbers;
    public final ArrayList thirdNumbers;
    public final String marketName;
    public final String betType;

    public PlaceBetClickListener(BetConfirmHelper betConfirmHelper, AlertDialog alertDialog, jodi_betting jodiBettingContext, ArrayList arrayList, ArrayList arrayList2, ArrayList arrayList3, String str, String str2) {
        this.betSlipHandler = betConfirmHelper;
        this.dialog = alertDialog;
        this.context = jodiBettingContext;
        this.firstNumbers = arrayList;
        this.secondNumbers = arrayList2;
        this.thirdNumbers = arrayList3;
        this.marketName = str;
        this.betType = str2;
    }

    @Override
    public final void onClick(View view) {
        String str = this.marketName;
        String str2 = this.betType;

        this.dialog.dismiss();

        // Each list is sent as one comma-joined string, e.g. [12, 34] becomes "12,34".
        String join = TextUtils.join(",", this.firstNumbers);
        String join2 = TextUtils.join(",", this.secondNumbers);
        String join3 = TextUtils.join(",", this.thirdNumbers);

        Context context = this.context;
        // The context must be the jodi_betting activity, because it is cast to an activity here.
        ProgressDialogHelper progressDialog = new ProgressDialogHelper((AppCompatActivity) context);
        progressDialog.show();

        RequestQueue requestQueue = Volley.newRequestQueue(context);

        // Argument order is fixed by BetPlaceRequest2: the bet type comes before the third list
        // and the market after it.
        BetPlaceRequest2 placeBetRequest = new BetPlaceRequest2(
                s.g_2.b(new StringBuilder(), AppConstants.apiUrl, "place-bet"),
                new handlers.DialogResponseCallback(progressDialog, 9, context),
                new ConnectionErrorListener(progressDialog, context),
                join, join2, str2, join3, str, context
        );

        // Uses a 0 ms initial timeout, the same value the chat start request sets.
        placeBetRequest.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(placeBetRequest);
    }
}
