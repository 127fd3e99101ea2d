/*
 * Shows a closed-market dialog for a starline row when it is tapped. The dialog is built from the
 * market_close_starline layout and filled from the adapter's times and results lists at the row's
 * position. Its submit view is wired to dismiss the dialog. The adapter's lists must be
 * index-aligned, with position valid in both.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.janta555.R;

public final class MarketCloseDialogClickListener implements View.OnClickListener {
    public final MarketAdapter adapter;
    public final int position;

    public MarketCloseDialogClickListener(MarketAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        MarketAdapter marketAdapter = this.adapter;
        AlertDialog.Builder builder = new AlertDialog.Builder(marketAdapter.context);
        View dialogView = LayoutInflater.from(marketAdapter.context).inflate(R.layout.market_close_starline, null);
        TextView openResultView = (TextView) dialogView.findViewById(R.id.open_result);
        TextView openBidView = (TextView) dialogView.findViewById(R.id.open_bid);
        TextView marketNameView = (TextView) dialogView.findViewById(R.id.market_name);
        TextView submitView = (TextView) dialogView.findViewById(R.id.submit);
        ((TextView) dialogView.findViewById(R.id.open_result_1)).setText(marketAdapter.times.get(this.position));
        // The title is fixed text and is not taken from the adapter's market list.
        marketNameView.setText("Main Starline");
        // Only the result for this row is shown; with position 2, it comes from results.get(2).
        openResultView.setText(marketAdapter.results.get(this.position));
        openBidView.setText(marketAdapter.times.get(this.position));
        builder.setView(dialogView);
        // Cancelable, so back or an outside tap also closes the dialog.
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        // The window itself is transparent, so the custom layout provides the
        // visible background.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        // Set after show; DialogDismissListener2 gets the dialog and kind 1.
        submitView.setOnClickListener(new DialogDismissListener2(dialog, 1));
    }
}
