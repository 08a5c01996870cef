/*
 * Dialog button handler that deletes the saved design at its stored position, then calls onResume
 * so the fragment clears and reloads its list.
 */
package app.format;

import android.content.DialogInterface;

import wedding.card.maker.Models.GreetingsModel;

public final class DeleteDesignClickListener implements DialogInterface.OnClickListener {

    public final SavedDesignAdapterListener owner;
    public final int position;

    public DeleteDesignClickListener(SavedDesignAdapterListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        SavedDesignFragment fragment = this.owner.fragment;

        // The position must still be a valid index into designs when the button is clicked, or
        // ArrayList.get throws.
        GreetingsModel design = fragment.designs.get(position);
        design.delete(fragment.getActivity());
        fragment.onResume();
    }
}
