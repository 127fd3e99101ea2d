/*
 * Tells the category list's adapter that its whole data set changed, reaching the list through the
 * CategoriesLoadCallback's activity; as a Runnable it can be posted to the main thread that owns
 * the view.
 */
package androidx.appcompat.widget;

import com.evveza.androidmatkaa.chatSystem.CategoriesLoadCallback;

/** Refreshes the category list once the categories are loaded (kind 8). */
public final class CategoriesRefreshTask implements Runnable {
    public final int kind;
    public final Object target;

    public CategoriesRefreshTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        ((CategoriesLoadCallback) target).activity.categoryList.getAdapter().notifyDataSetChanged();
    }
}
