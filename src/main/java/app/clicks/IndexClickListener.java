package app.clicks;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ResultAdapter;

/**
 * Click listener bound to one list position; kind selects how holder is cast and used.
 */
public final class IndexClickListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.e holder;
    public final int index;

    public IndexClickListener(RecyclerView.e holder, int index, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                androidx.media3.ui.c_2.d_2 optionAdapter = (androidx.media3.ui.c_2.d_2) holder;
                int selectedIndex = optionAdapter.u;
                androidx.media3.ui.c_2 playerView = optionAdapter.this$0;
                int position = index;
                // Choosing the already selected position applies nothing but still closes the
                // dialog.
                if (position != selectedIndex) {
                    androidx.media3.ui.c_2.b(playerView, optionAdapter.t[position]);
                }
                playerView.z.dismiss();
                return;
            }
            default: {
                ResultAdapter adapter = (ResultAdapter) holder;
                // The five lists are read at the same index, so they must have the same length and
                // order.
                adapter.closeView.onItemClick(adapter.names.get(index), adapter.bets.get(index), adapter.statuses.get(index), adapter.dates.get(index), adapter.closeTimes.get(index));
            }
        }
    }
}
