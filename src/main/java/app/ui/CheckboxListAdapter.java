/*
 * Shows one labelled checkbox per CheckboxItem, with each box set from the item's checked flag.
 * Each box reports changes through a CheckedChangeListener that gets the adapter, the item and its
 * position. Because items and selectedMarket are one list object, any change to an item is seen
 * through both fields.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.janta555.R;
import com.evveza.androidmatkaa.GameHistory;

import java.util.List;

public final class CheckboxListAdapter extends RecyclerView.Adapter {
    public List<CheckboxItem> items;
    // The list GameHistory applies as its market filter; the same list object as items.
    public List<CheckboxItem> selectedMarket;

    public static final class CheckboxViewHolder extends RecyclerView.ViewHolder {
        public final CheckBox checkBox;
        public final TextView textView;

        public CheckboxViewHolder(View view) {
            super(view);
            this.checkBox = (CheckBox) view.findViewById(R.id.checkbox);
            this.textView = (TextView) view.findViewById(R.id.textView);
        }
    }

    public CheckboxListAdapter(List list, GameHistory gameHistory) {
        this.items = list;
        this.selectedMarket = list;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds only because onCreateViewHolder() always creates CheckboxViewHolder.
        CheckboxViewHolder checkboxViewHolder = (CheckboxViewHolder) holder;
        CheckboxItem item = this.items.get(position);
        checkboxViewHolder.textView.setText(item.label);
        checkboxViewHolder.checkBox.setChecked(item.checked);
        // The listener is set after setChecked, so restoring the saved state does not trigger this
        // new listener.
        checkboxViewHolder.checkBox.setOnCheckedChangeListener(new CheckedChangeListener(this, item, position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        // The view is inflated without being attached to the parent; RecyclerView attaches it
        // itself.
        return new CheckboxViewHolder(androidx.fragment.app.ViewHelpers.inflate(recyclerView, R.layout.item_checkbox, recyclerView, false));
    }
}
