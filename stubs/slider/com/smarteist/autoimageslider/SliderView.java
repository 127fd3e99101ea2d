// Replaces com.smarteist:autoimageslider SliderView (not on Maven Central): a pager over the adapter's slides.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/** Horizontal image slider showing one slide of a SliderViewAdapter at a time. */
public class SliderView extends FrameLayout {
    private final ViewPager2 pager;
    private SliderViewAdapter adapter;

    public SliderView(Context context, AttributeSet attrs) {
        // Attributes go only to FrameLayout, so slider XML settings such as auto-cycling or
        // indicator options are ignored in this stub, unlike the library's SliderView, which reads
        // them. Slides change only by swiping the ViewPager2.
        super(context, attrs);
        pager = new ViewPager2(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setSliderAdapter(SliderViewAdapter sliderAdapter) {
        this.adapter = sliderAdapter;
        sliderAdapter.attach(this);
        pager.setAdapter(new PageAdapter());
    }

    void refresh() {
        if (pager.getAdapter() != null) {
            pager.getAdapter().notifyDataSetChanged();
        }
    }

    /** Bridges the slider adapter to the pager. */
    private final class PageAdapter extends RecyclerView.Adapter<PageHolder> {
        @NonNull
        @Override
        public PageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            SliderViewAdapter.ViewHolder holder = adapter.onCreateViewHolder(parent);
            holder.itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new PageHolder(holder);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull PageHolder holder, int position) {
            adapter.onBindViewHolder(holder.slide, position);
        }

        @Override
        public int getItemCount() {
            return adapter.getCount();
        }
    }

    /** Pager holder wrapping a slide holder. */
    private static final class PageHolder extends RecyclerView.ViewHolder {
        final SliderViewAdapter.ViewHolder slide;

        PageHolder(SliderViewAdapter.ViewHolder slide) {
            super(slide.itemView);
            this.slide = slide;
        }
    }
}
