/*
 * Shows notification history rows in a RecyclerView from three parallel string lists, where one
 * index gives a row's title, message and date. Each holder looks up its three TextViews once per
 * inflated row, and binding fills them by position.
 */
package app.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.janta555.R;

import java.util.ArrayList;

public final class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The constructor replaces these empty defaults with the caller's lists by direct assignment,
     * so changes the caller makes later are seen on the next bind.
     */
    public ArrayList<String> dates = new ArrayList<>();
    public ArrayList<String> messages = new ArrayList<>();
    public ArrayList<String> titles = new ArrayList<>();

    public HistoryAdapter(ArrayList<String> dates, ArrayList<String> messages, ArrayList<String> titles) {
        this.dates = dates;
        this.messages = messages;
        this.titles = titles;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NotificationViewHolder(androidx.fragment.app.ViewHelpers.inflate(parent, R.layout.notification_history, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        NotificationViewHolder holder = (NotificationViewHolder) viewHolder;
        holder.title.setText((CharSequence)this.titles.get(position));
        holder.message.setText((CharSequence)this.messages.get(position));
        holder.date.setText((CharSequence)this.dates.get(position));
        // A long title scrolls as a marquee only while the view is selected and single-line;
        // without setSelected(true) it would not move.
        holder.title.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        holder.title.setSelected(true);
        holder.title.setSingleLine(true);
    }

    @Override
    public final int getItemCount() {
        // Row count follows messages alone, so titles and dates must be at least as long, or
        // binding throws IndexOutOfBoundsException.
        return this.messages.size();
    }

    public final class NotificationViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView message;
        public final TextView date;

        public NotificationViewHolder(View itemView) {
            super(itemView);
            this.title = (TextView)itemView.findViewById(R.id.title);
            this.message = (TextView)itemView.findViewById(R.id.message);
            this.date = (TextView)itemView.findViewById(R.id.date);
        }
    }
}
