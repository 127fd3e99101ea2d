package app.ui;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.janta555.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Shows a dialog with one market's results, times and today's betting status.
 */
public final class MarketDetailsClickListener implements View.OnClickListener {

    public final ResultAdapter adapter;
    public final int  position;

    public MarketDetailsClickListener(ResultAdapter adapter, int position) {
        this.adapter  = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog dialog;
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
        View view2 = LayoutInflater.from(adapter.context).inflate(R.layout.market_close, null);
        TextView textView = (TextView) view2.findViewById(R.id.open_result);
        TextView textView2 = (TextView) view2.findViewById(R.id.open_bid);
        TextView textView3 = (TextView) view2.findViewById(R.id.close_result);
        TextView textView4 = (TextView) view2.findViewById(R.id.close_bid);
        TextView textView5 = (TextView) view2.findViewById(R.id.market_name);
        TextView textView6 = (TextView) view2.findViewById(R.id.submit);
        TextView textView7 = (TextView) view2.findViewById(R.id.day);
        TextView bettingStatusTxt = (TextView) view2.findViewById(R.id.betting_status);

        // "EEEE" gives the full weekday name in the default locale, for example "Monday".
        DateFormat dateFormat = new SimpleDateFormat("EEEE");
        textView7.setText(dateFormat.format(new Date()));
        textView5.setText(adapter.names.get(position));
        textView.setText(adapter.bets.get(position));

        textView2.setText(adapter.statuses.get(position));
        textView3.setText(adapter.dates.get(position));
        textView4.setText(adapter.closeTimes.get(position));

        // Betting counts as running if either the open flag or the close flag is exactly "1".
        if(adapter.closeFlags.get(position).equals("1")||adapter.openFlags.get(position).equals("1"))
        {
            bettingStatusTxt.setText("Betting Is Running For Today");
            bettingStatusTxt.setTextColor(adapter.context.getResources().getColor(R.color.md_green_800));
        }
        else
        {
            bettingStatusTxt.setText("Betting Is Closed For Today");
            bettingStatusTxt.setTextColor(adapter.context.getResources().getColor(R.color.md_red_600));
        }
        builder.setView(view2);
        builder.setCancelable(true);
        AlertDialog dialog2 = builder.create();
        dialog = dialog2;
        // The dialog must be created before its window can be styled.
        dialog2.getWindow().setBackgroundDrawableResource(17170445);
        dialog.show();
        // The close button is wired after show, using the same dialog instance.
        textView6.setOnClickListener(new DismissClickListener(dialog, 3));
    }

}
