/*
 * Binds a list of ReadyMadeModel items into RecyclerView rows, and each row shows a thumbnail that
 * Glide loads from the item's thumbnail string. The items, context and clickListener fields are
 * public and assigned from outside. getItemCount reads items directly, so items must be set before
 * the list is laid out. Clicks on the thumbnail and on the whole row get separate listener objects
 * that carry the row index.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.RequestBuilder;
import wedding.card.maker.Models.ReadyMadeModel;
import wedding.card.maker.R;

public final class ReadyMadeAdapter extends RecyclerView.Adapter {
    public OnReadyMadeClickListener clickListener;
    public ArrayList<ReadyMadeModel> items;
    public Context context;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ReadyMadeViewHolder readyMadeViewHolder = (ReadyMadeViewHolder) viewHolder;
        RequestManager requestManager = Glide.with(this.context);
        String thumbnail = this.items.get(i).getThumbnail();
        // Glide is asked for a 300x433 pixel image, whatever size the ImageView has.
        requestManager.load(thumbnail).override(300, 433).into(readyMadeViewHolder.thumbnailView);
        readyMadeViewHolder.thumbnailView.setOnClickListener(new ModelClickListener(this, i));
        // Listeners are rebuilt on each bind so the captured index matches the row this recycled
        // holder now shows.
        viewHolder.itemView.setOnClickListener(new ModelTapListener(this, i));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.layout_readymade, viewGroup, false);
        ReadyMadeViewHolder readyMadeViewHolder = new ReadyMadeViewHolder(inflate);
        readyMadeViewHolder.thumbnailView = (ImageView) inflate.findViewById(R.id.ready_made_item_img);
        return readyMadeViewHolder;
    }

    public interface OnReadyMadeClickListener {
        void onReadyMadeSelected(ReadyMadeModel readyMadeModel);
    }

    public final class ReadyMadeViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnailView;

        public ReadyMadeViewHolder(View view) {
            super(view);
        }
    }
}
