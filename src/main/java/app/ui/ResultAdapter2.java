/*
 * RecyclerView adapter that shows name and result string pairs in rows inflated from the starline
 * result layout. The two lists are matched by position, and the item count comes from names alone.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.janta555.R;

import java.util.ArrayList;

public final class ResultAdapter2 extends RecyclerView.Adapter {
    /**
     * These empty lists are replaced in the constructor, which keeps the caller's own list
     * objects.
     */
    public ArrayList<String> names = new ArrayList<>();
    public ArrayList<String> results = new ArrayList<>();

    public final class ResultHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final TextView resultView;

        public ResultHolder(View view) {
            super(view);
            this.nameView = (TextView) view.findViewById(R.id.name);
            this.resultView = (TextView) view.findViewById(R.id.result);
        }
    }

    public ResultAdapter2(ArrayList<String> names, ArrayList<String> results) {
        this.names = names;
        this.results = results;
    }

    @Override
    public final int getItemCount() {
        // If results is shorter than names, binding the extra rows throws
        // IndexOutOfBoundsException.
        return this.names.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ResultHolder resultHolder = (ResultHolder) holder;
        resultHolder.nameView.setText(this.names.get(position));
        resultHolder.resultView.setText(this.results.get(position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return new ResultHolder(androidx.fragment.app.ViewHelpers.inflate(parent, R.layout.starline_result_layout, parent, false));
    }
}
