/*
 * Shows the details of one market result when its row is clicked. The adapter and row index are
 * fixed at construction, and onClick reads that index from the adapter's parallel name, result and
 * time lists and passes them to showMarket on its closeView.
 */
package app.clicks;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ResultAdapter;

public final class IndexClickListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.Adapter<?> holder;
    public final int index;

    public IndexClickListener(RecyclerView.Adapter<?> holder, int index, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        // The switch has only a default branch, so every kind value shows the result.
        switch (kind) {
            default: {
                ResultAdapter adapter = (ResultAdapter) holder;
                adapter.closeView.showMarket(adapter.names.get(index), adapter.openResults.get(index), adapter.openTimes.get(index), adapter.closeResults.get(index), adapter.closeTimes.get(index));
            }
        }
    }
}
