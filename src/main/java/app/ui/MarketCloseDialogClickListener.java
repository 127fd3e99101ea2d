package app.ui;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.janta555.R;

/**
 * Shows an informational dialog for a starline market that is closed, with the timing and result
 * time for the clicked row.
 */
public final class MarketCloseDialogClickListener implements View.OnClickListener {
    public final MarketAdapter holder;
    public final int position;

    public MarketCloseDialogClickListener(MarketAdapter marketAdapter, int i) {
        this.holder = marketAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        MarketAdapter marketAdapter = this.holder;
        AlertDialog.Builder builder = new AlertDialog.Builder(marketAdapter.context);
        View inflate = LayoutInflater.from(marketAdapter.context).inflate(R.layout.market_close_starline, null);
        TextView textView = (TextView) inflate.findViewById(R.id.open_result);
        TextView textView2 = (TextView) inflate.findViewById(R.id.open_bid);
        TextView textView3 = (TextView) inflate.findViewById(R.id.market_name);
        TextView textView4 = (TextView) inflate.findViewById(R.id.submit);
        ((TextView) inflate.findViewById(R.id.open_result_1)).setText(marketAdapter.times.get(this.position));
        textView3.setText("Main Starline");
        textView.setText(marketAdapter.resultTimes.get(this.position));
        textView2.setText(marketAdapter.times.get(this.position));
        builder.setView(inflate);
        builder.setCancelable(true);
        AlertDialog create = builder.create();
        // Resource 17170445 is android.R.color.transparent, so the custom layout provides the
        // visible background.
        create.getWindow().setBackgroundDrawableResource(17170445);
        create.show();
        // The submit view only dismisses the dialog.
        textView4.setOnClickListener(new DialogDismissListener2(create, 1));
    }
}
