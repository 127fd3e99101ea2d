// Replaces com.smarteist:autoimageslider SliderViewAdapter (not on Maven Central): only the members the app calls.
package com.smarteist.autoimageslider;

import android.view.View;
import android.view.ViewGroup;

/** Adapter of a SliderView: builds one page view per item. */
public abstract class SliderViewAdapter<VH extends SliderViewAdapter.ViewHolder> {
    /**
     * This adapter extends nothing, unlike the library's, which is a PagerAdapter.
     */
    private SliderView host;

    /** Holds the view of one slide. */
    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract int getCount();

    public abstract VH onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(VH viewHolder, int position);

    public void notifyDataSetChanged() {
        if (host != null) {
            host.refresh();
        }
    }

    void attach(SliderView view) {
        this.host = view;
    }
}
