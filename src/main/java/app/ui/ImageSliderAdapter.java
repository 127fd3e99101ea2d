/*
 * Feeds the home screen's image slider from items, a list this adapter creates and callers fill,
 * then redraw through refreshItems. Each page loads its image with Glide and, when tapped, opens
 * its link with an ACTION_VIEW intent.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.evveza.androidmatkaa.MainActivity;
import com.janta555.R;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.ArrayList;
import java.util.List;

/** Home slider pages: each slide's image (RequestData.first) opens its link (RequestData.second) when tapped. */
public final class ImageSliderAdapter extends SliderViewAdapter<ImageSliderAdapter.SlideHolder> {
    public final MainActivity activity;
    /**
     * Starts empty, so the slider has no pages until callers add entries.
     */
    public final List<RequestData> items = new ArrayList<>();

    public ImageSliderAdapter(MainActivity activity) {
        this.activity = activity;
    }

    public void refreshItems() {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public SlideHolder onCreateViewHolder(ViewGroup parent) {
        return new SlideHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.image_slider_item, parent, false));
    }

    @Override
    public void onBindViewHolder(SlideHolder holder, int position) {
        RequestData item = items.get(position);
        Glide.with(activity).load(item.first).into(holder.image);
        // The tap listener holds this position's item, so it opens the link of the slide the user
        // sees.
        holder.itemView.setOnClickListener(v -> {
            // A null or empty link makes the tap do nothing.
            if (item.second != null && !item.second.isEmpty()) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.second)));
            }
        });
    }

    /** One slide: the image view. */
    public static final class SlideHolder extends SliderViewAdapter.ViewHolder {
        public final ImageView image;

        public SlideHolder(View itemView) {
            super(itemView);
            this.image = itemView.findViewById(R.id.slider_image);
        }
    }
}
