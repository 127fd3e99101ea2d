/*
 * Shows result history rows in a RecyclerView, pairing each market name with the result at the
 * same index in a second list. Each row inflates the result_history layout, and its holder keeps
 * the two TextViews that onBindViewHolder fills.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.janta555.R;

import java.util.ArrayList;

public class ResultHistoryAdapter extends RecyclerView.Adapter<ResultHistoryAdapter.ResultHistoryViewHolder> {

    /**
     * markets and results are parallel lists: index i of one belongs with index i of the other.
     */
    public ArrayList<String> markets = new ArrayList<>();
    public ArrayList<String> results = new ArrayList<>();

    /**
     * The lists are stored by reference, so later changes to them show up after the adapter is
     * notified.
     */
    public ResultHistoryAdapter(ArrayList<String> markets, ArrayList<String> results) {
        this.markets = markets;
        this.results = results;
    }

    @Override
    public ResultHistoryAdapter.ResultHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.result_history, parent, false);
        return new ResultHistoryViewHolder(v);
    }

    @Override
    public int getItemCount() {
        // The count comes from markets alone, so a shorter results list makes onBindViewHolder
        // throw IndexOutOfBoundsException.
        return markets.size();
    }

    @Override
    public void onBindViewHolder(ResultHistoryViewHolder holder, int position) {
        String name = markets.get(position);
        holder.market.setText(name);

        String result = results.get(position);
        holder.result.setText(result);
    }

    public class ResultHistoryViewHolder extends RecyclerView.ViewHolder {
        /**
         * Both views are looked up once per holder and reused each time the row is rebound.
         */
        public final TextView market;
        public final TextView result;

        public ResultHistoryViewHolder(View v) {
            super(v);
            result = (TextView) v.findViewById(R.id.result);
            market = v.findViewById(R.id.market);
        }
    }
}
