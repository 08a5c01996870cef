package app.adapter;

import android.view.View;

import callbacks.CategorySelectionListener;

/**
 * Passes the tapped category name to the listener and closes the category dialog.
 */
public final class CategoryClickListener implements View.OnClickListener {
    public final StickerCategoryAdapter adapter;
    public final int position;

    public CategoryClickListener(StickerCategoryAdapter stickerCategoryAdapter, int i) {
        this.adapter = stickerCategoryAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        StickerCategoryAdapter stickerCategoryAdapter = this.adapter;
        int i = this.position;
        CategorySelectionListener categorySelectionListener = stickerCategoryAdapter.categoryListener;
        // The dialog is dismissed only when a listener exists; with none, the tap does nothing.
        if (categorySelectionListener != null) {
            categorySelectionListener.onCategorySelected(stickerCategoryAdapter.categories.get(i));
            stickerCategoryAdapter.dialog.dismiss();
        }
    }
}
