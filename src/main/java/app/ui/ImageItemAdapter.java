/*
 * Binds each IconItem to an inflated layout_item view, setting its image from the item's resource
 * id and its text from the title. Each tile gets a ClickActionListener built with action code 0
 * and the item. The list is kept as passed, so its size when binding decides how many tiles
 * appear.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.janta555.R;

import java.util.ArrayList;
import java.util.List;

public final class ImageItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final List<IconItem> items;

    public static final class ImageItemViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;
        public final TextView titleView;

        public ImageItemViewHolder(View view) {
            super(view);
            this.imageView = (ImageView) view.findViewById(R.id.item_image);
            this.titleView = (TextView) view.findViewById(R.id.item_title);
        }
    }

    /**
     * Raw list stored without a copy; it must contain only IconItems, or the get() in
     * onBindViewHolder throws ClassCastException.
     */
    public ImageItemAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This cast is valid because onCreateViewHolder() only ever creates ImageItemViewHolder.
        ImageItemViewHolder imageItemViewHolder = (ImageItemViewHolder) holder;
        IconItem iconItem = this.items.get(position);
        imageItemViewHolder.imageView.setImageResource(iconItem.iconRes);
        imageItemViewHolder.titleView.setText(iconItem.title);
        // itemView is the holder's root item view, so the whole tile takes the click, not just the image.
        imageItemViewHolder.itemView.setOnClickListener(new ClickActionListener(this, 0, iconItem));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated without being attached to the parent; RecyclerView attaches it
        // itself.
        return new ImageItemViewHolder(androidx.fragment.app.ViewHelpers.inflate(parent, R.layout.layout_item, parent, false));
    }
}
