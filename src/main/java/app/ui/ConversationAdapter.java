/*
 * RecyclerView adapter that shows a list of MenuItem entries, each row giving name with value,
 * description, a highlight state and a tag. Rows are inflated once per holder and rebound by
 * position, so every bind resets both the typeface weight and the background colour; a recycled
 * row would otherwise keep the previous item's styling. Row taps go to a ListItemClickListener
 * carrying the position and code 0.
 */
package app.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.janta555.R;

import java.util.ArrayList;

public final class ConversationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * Replaced wholesale by the constructor; getItemCount reads its size, so callers that change
     * the list must notify the adapter.
     */
    public ArrayList<MenuItem> conversations = new ArrayList<>();

    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ConversationHolder holder = (ConversationHolder) viewHolder;
        ArrayList<MenuItem> conversations = this.conversations;
        // The title shows name and value together, e.g. name "Alice" and value "3" show as
        // "Alice ( 3 )".
        holder.nameView.setText(conversations.get(i).name + " ( " + conversations.get(i).value + " )");
        holder.lastMsgView.setText(conversations.get(i).description);
        holder.chatView.setOnClickListener(new ListItemClickListener(this, i, 0));
        // Enabled items are drawn bold on the highlight colour, others in normal weight on the
        // plain background.
        if (Boolean.valueOf(conversations.get(i).enabled).booleanValue()) {
            holder.lastMsgView.setTypeface(holder.lastMsgView.getTypeface(), Typeface.BOLD);
            holder.chatView.setBackgroundColor(this.context.getResources().getColor(R.color.chat_highlight));
        } else {
            holder.lastMsgView.setTypeface(Typeface.create(holder.lastMsgView.getTypeface(), Typeface.NORMAL));
            holder.chatView.setBackgroundColor(this.context.getResources().getColor(R.color.background));
        }
        String tag = conversations.get(i).type;
        // A null type is shown as an empty string.
        if (tag == null) {
            tag = "";
        }
        holder.msgTimeView.setText(tag);
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        return new ConversationHolder(androidx.fragment.app.ViewHelpers.inflate(recyclerView, R.layout.conversation_layout, recyclerView, false));
    }

    public ConversationAdapter(Context context, ArrayList<MenuItem> conversations) {
        this.context = context;
        this.conversations = conversations;
    }

    public final int getItemCount() {
        return this.conversations.size();
    }

    /**
     * Caches the four views of one conversation row, looked up once by id when the holder is
     * created.
     */
    public static final class ConversationHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final TextView lastMsgView;
        public final LinearLayout chatView;
        public final TextView msgTimeView;

        public ConversationHolder(View view) {
            super(view);
            this.nameView = view.findViewById(R.id.name);
            this.lastMsgView = view.findViewById(R.id.lastmsg);
            this.chatView = view.findViewById(R.id.chat);
            this.msgTimeView = view.findViewById(R.id.msgTime);
        }
    }
}
