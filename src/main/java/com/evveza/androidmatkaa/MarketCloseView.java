/*
 * Builds a fresh dialog from the market_close layout on each showMarket call. It fills the five
 * text views in argument order and gives the submit button a ClickDispatcher2 that holds this
 * object.
 */
package com.evveza.androidmatkaa;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.janta555.R;

import app.clicks.ClickDispatcher2;

/** Popup with the results and times of a market that is closed for betting. */
public class MarketCloseView {
    public final Context context;
    /**
     * Holds only the latest dialog. showMarket overwrites it, so dismiss closes the last one
     * shown, and an earlier one left open stays.
     */
    public AlertDialog dialog;

    public MarketCloseView(Context context) {
        this.context = context;
    }

    public void showMarket(String market, String openResult, String openTime, String closeResult, String closeTime) {
        View view = LayoutInflater.from(context).inflate(R.layout.market_close, null);
        ((TextView) view.findViewById(R.id.market_name)).setText(market);
        ((TextView) view.findViewById(R.id.open_result)).setText(openResult);
        ((TextView) view.findViewById(R.id.open_bid)).setText(openTime);
        ((TextView) view.findViewById(R.id.close_result)).setText(closeResult);
        ((TextView) view.findViewById(R.id.close_bid)).setText(closeTime);
        view.findViewById(R.id.submit).setOnClickListener(new ClickDispatcher2(9, this));
        // Cancelable, so back or a tap outside also closes it without the submit button.
        dialog = new AlertDialog.Builder(context).setView(view).setCancelable(true).create();
        dialog.show();
    }

    public void dismiss() {
        // Covers dismiss running before any showMarket call.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
