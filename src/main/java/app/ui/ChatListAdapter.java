/*
 * Shows one contact_layout row per entry of the caller's chats list. Each row gets the entry's id
 * and name in its two text views, and a tap on the whole row goes to an ItemClickListener built
 * with this adapter, the row position and 0. The list is held by reference, so the caller must
 * call a notify method after changing it.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.janta555.R;

import java.util.List;

/** Contact rows of ChatStart; a tap looks up the chat with that contact. */
public final class ChatListAdapter extends RecyclerView.Adapter<ChatListAdapter.ContactHolder> {
    public final Context context;
    public final List<MenuItem> chats;

    public ChatListAdapter(Context context, List<MenuItem> chats) {
        this.context = context;
        this.chats = chats;
    }

    @Override
    public ContactHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContactHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.contact_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ContactHolder holder, int position) {
        MenuItem item = chats.get(position);
        // The name view receives item.id and the mobile view receives item.name.
        holder.nameView.setText(item.id);
        holder.mobileView.setText(item.name);
        // A new listener per bind keeps its position matching the row now shown.
        holder.itemView.setOnClickListener(new ItemClickListener(this, position, 0));
    }

    @Override
    public int getItemCount() {
        return chats.size();
    }

    /** Views of one contact row. */
    public static final class ContactHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final TextView mobileView;

        public ContactHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.name);
            mobileView = view.findViewById(R.id.mobile);
        }
    }
}
