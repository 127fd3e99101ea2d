/*
 * Shows a list of categories in a RecyclerView. Each row is inflated from the same category layout
 * and filled with the name and description of the list item at its position. Each row also gets a
 * click handler that carries the adapter's listener and that category. The row count is the list's
 * size.
 */
package chat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.DialogActionListener2;

import com.janta555.R;

import models.CategoryItem;
import app.media.CategoryListenerImpl;

import java.util.List;

/**
 * Adapter class for displaying a list of categories and allowing selection.
 */
public final class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
    public final List<CategoryItem> categories;
    /**
     * Typed as the selection interface, which declares no methods, but filled from the
     * constructor's CategoryListenerImpl argument.
     */
    public final CategorySelectionListener listener;

    /**
     * Listener passed on to the click handler of each category.
     */
    public interface CategorySelectionListener {
    }

    /**
     * Constructor for CategoryAdapter.
     *
     * @param categories List of categories to display.
     * @param listener Listener for handling category selection.
     */
    public CategoryAdapter(@NonNull List<CategoryItem> categories, @NonNull CategoryListenerImpl listener) {
        this.categories = categories;
        this.listener = listener;
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_chat, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        // Binding reads the list directly, so the list must not change size without notifying the
        // adapter, or get() can go out of range.
        CategoryItem category = categories.get(position);
        holder.nameText.setText(category.name);
        holder.descriptionText.setText(category.description);

        // Handle click on category item
        holder.itemView.setOnClickListener(new DialogActionListener2(listener, 9, category));
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public final TextView nameText;
        public final TextView descriptionText;

        public CategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.categoryName);
            descriptionText = itemView.findViewById(R.id.categoryDescription);
        }
    }
}
