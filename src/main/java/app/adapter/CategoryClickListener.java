/*
 * Handles a tap on one category row. It passes the category string at the stored position to the
 * adapter's selection listener, then dismisses the adapter's dialog.
 */
package app.adapter;

import android.view.View;

import callbacks.CategorySelectionListener;

public final class CategoryClickListener implements View.OnClickListener {
    public final StickerCategoryAdapter adapter;
    /**
     * Index into adapter.categories, fixed when the row was bound.
     */
    public final int position;

    public CategoryClickListener(StickerCategoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        CategorySelectionListener categorySelectionListener = adapter.categoryListener;
        if (categorySelectionListener != null) {
            categorySelectionListener.onCategorySelected(adapter.categories.get(position));
            adapter.dialog.dismiss();
        }
    }
}
