/*
 * Shows a popup with one ResultAdapter row's market details: today's weekday, the market name,
 * open and close results and times, and whether betting is running. Every value comes from the
 * adapter's parallel lists at the stored position. The popup's submit view closes it through
 * DismissClickListener.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.janta555.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class MarketDetailsClickListener implements View.OnClickListener {

    public final ResultAdapter adapter;
    public final int  position;

    public MarketDetailsClickListener(ResultAdapter adapter, int position) {
        this.adapter  = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
        // The parent is null because the view is handed to the dialog builder rather than added to
        // a layout here.
        View dialogView = LayoutInflater.from(adapter.context).inflate(R.layout.market_close, null);
        TextView openResultView = (TextView) dialogView.findViewById(R.id.open_result);
        TextView openBidView = (TextView) dialogView.findViewById(R.id.open_bid);
        TextView closeResultView = (TextView) dialogView.findViewById(R.id.close_result);
        TextView closeBidView = (TextView) dialogView.findViewById(R.id.close_bid);
        TextView marketNameView = (TextView) dialogView.findViewById(R.id.market_name);
        TextView submitView = (TextView) dialogView.findViewById(R.id.submit);
        TextView dayView = (TextView) dialogView.findViewById(R.id.day);
        TextView bettingStatusView = (TextView) dialogView.findViewById(R.id.betting_status);

        // "EEEE" gives the full weekday name in the default locale, such as "Monday".
        DateFormat dateFormat = new SimpleDateFormat("EEEE");
        dayView.setText(dateFormat.format(new Date()));
        marketNameView.setText(adapter.names.get(position));
        openResultView.setText(adapter.openResults.get(position));

        // openTimes fills the view named open_bid and closeTimes fills close_bid.
        openBidView.setText(adapter.openTimes.get(position));
        closeResultView.setText(adapter.closeResults.get(position));
        closeBidView.setText(adapter.closeTimes.get(position));

        // Either flag at "1" counts as running. For example, open "0" with close "1" shows the
        // green text, and the red text appears only when neither flag is "1".
        if(adapter.closeFlags.get(position).equals("1")||adapter.openFlags.get(position).equals("1"))
        {
            bettingStatusView.setText("Betting Is Running For Today");
            bettingStatusView.setTextColor(adapter.context.getResources().getColor(R.color.md_green_800));
        }
        else
        {
            bettingStatusView.setText("Betting Is Closed For Today");
            bettingStatusView.setTextColor(adapter.context.getResources().getColor(R.color.md_red_600));
        }
        builder.setView(dialogView);
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        // A transparent window background leaves the inflated layout to draw the visible
        // background instead of the default dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        // The listener is given the dialog created above, so it can be attached only after create
        // has run.
        submitView.setOnClickListener(new DismissClickListener(dialog, 3));
    }

}
