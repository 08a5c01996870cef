/*
 * Lists sticker category names as tappable rows inside an AlertDialog. Each row shows its name on
 * a background color taken from StoragePaths.colorPalette. Its click goes to a
 * CategoryClickListener, which reads this adapter's categories, categoryListener and dialog fields
 * to report the chosen name and close the dialog.
 */
package app.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import callbacks.CategorySelectionListener;
import app.assets.StoragePaths;
import wedding.card.maker.R;

public final class StickerCategoryAdapter extends RecyclerView.Adapter {
    public final CategorySelectionListener categoryListener;
    public final ArrayList<String> categories;
    public final Context context;
    public final AlertDialog dialog;

    public StickerCategoryAdapter(Context context2, ArrayList<String> arrayList, AlertDialog alertDialog) {
        this.categories = arrayList;
        this.context = context2;
        this.dialog = alertDialog;
        // The context must implement CategorySelectionListener or the constructor throws
        // ClassCastException. This keeps categoryListener non-null for the click listener.
        if (context2 instanceof CategorySelectionListener) {
            this.categoryListener = (CategorySelectionListener) context2;
            return;
        }
        throw new ClassCastException("Implement interface");
    }

    @Override
    public final int getItemCount() {
        return this.categories.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) viewHolder;
        categoryViewHolder.labelView.setText(this.categories.get(i));
        // Colors cycle through the palette: with a 5-entry palette, row 7 uses entry 7 % 5 = 2.
        // Each palette entry is used as a color resource id.
        categoryViewHolder.backgroundView.setBackgroundColor(this.context.getResources().getColor(StoragePaths.colorPalette[i % StoragePaths.colorPalette.length]));
        // A new listener is made on each bind so it holds this holder's current position.
        categoryViewHolder.itemView.setOnClickListener(new CategoryClickListener(this, i));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.layout_sticker_category_item2, viewGroup, false);
        CategoryViewHolder categoryViewHolder = new CategoryViewHolder(inflate);
        categoryViewHolder.backgroundView = (ConstraintLayout) inflate.findViewById(R.id.rl_sticker_category_item);
        categoryViewHolder.labelView = (TextView) inflate.findViewById(R.id.txt_sc_item);
        return categoryViewHolder;
    }

    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout backgroundView;
        public TextView labelView;

        public CategoryViewHolder(View view) {
            super(view);
        }
    }
}
