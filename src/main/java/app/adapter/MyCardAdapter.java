/*
 * Lists saved card designs, each row showing the design's name and a thumbnail that Glide loads
 * from a local file path. A tap on the name or the thumbnail goes through openCard with the row's
 * current position. openCard stores the chosen design on the owning SavedDesignFragment, shows an
 * interstitial, then opens the editor activity with the design as the "MODEL" extra. This class
 * never assigns cards, context or listener, so they must be set before the list is shown.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;

import wedding.card.maker.Models.GreetingsModel;
import wedding.card.maker.R;
import wedding.card.maker.activity.GreetingsMakerActivity2;

import ads.AdTracker;
import app.click.IndexedClickListener;
import app.format.SavedDesignAdapterListener;
import app.format.SavedDesignFragment;

public final class MyCardAdapter extends RecyclerView.Adapter {
    public ArrayList<GreetingsModel> cards;
    public Context context;
    /**
     * Declared as CardSelectListener, but openCard casts it to SavedDesignAdapterListener, so any
     * other implementation makes a tap throw ClassCastException.
     */
    public CardSelectListener listener;

    public final class CardViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public ImageView thumbnail;
        public CardView deleteButton;

        public CardViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Declares no methods and only serves as the declared type of listener.
     */
    public interface CardSelectListener {
        // Empty
    }

    public final void openCard(int pos) {
        final SavedDesignFragment fragment = ((SavedDesignAdapterListener) listener).fragment;

        // A holder no longer bound has position -1, and its tap does nothing.
        if (pos == RecyclerView.NO_POSITION) {
            return;
        }
        // The fragment keeps the selected design, and that same object is the one put into the
        // intent below.
        fragment.selectedDesign = cards.get(pos);

        AdTracker.showInterstitial(fragment.requireActivity());

        Intent intent = new Intent(fragment.getActivity(), GreetingsMakerActivity2.class);
        intent.putExtra("MODEL", fragment.selectedDesign);
        fragment.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final MyCardAdapter adapter;
        final CardViewHolder viewHolder;
        final GreetingsModel card;

        adapter = this;
        viewHolder = (CardViewHolder) holder;
        card = cards.get(viewHolder.getAdapterPosition());
        viewHolder.nameView.setText(card.name);
        Glide.with(context)
            .load(Uri.parse("file://" + card.getThumbnailFromJson())).centerCrop().dontAnimate().into(viewHolder.thumbnail);
        // New listeners are set on every bind because a recycled holder may now show a different
        // card. They read the holder's position when clicked instead of storing it.
        viewHolder.nameView.setOnClickListener(new MyCardTitleClickListener(adapter, viewHolder));
        viewHolder.thumbnail.setOnClickListener(new MyCardImageClickListener(adapter, viewHolder));
        viewHolder.deleteButton.setOnClickListener(new IndexedClickListener(adapter, 1, viewHolder));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final Context context;
        final View view;
        final CardViewHolder viewHolder;

        context = this.context;
        view = LayoutInflater.from(context).inflate(R.layout.layout_my_card_item, parent, false);
        viewHolder = new CardViewHolder(view);
        viewHolder.nameView = view.findViewById(R.id.txt_my_card_item_name);
        viewHolder.thumbnail = view.findViewById(R.id.img_my_card_item_image);
        viewHolder.deleteButton = view.findViewById(R.id.delete_my_card);
        return viewHolder;
    }
}
