/*
 * Forwards a tap on a sticker's delete handle to that sticker's callback, if one is set; the
 * listener itself removes nothing.
 */
package wedding.card.maker.mysticker;

import android.view.View;

public final class DeleteClickListener implements View.OnClickListener {
    public final Sticker sticker;

    public DeleteClickListener(final Sticker sticker) {
        this.sticker = sticker;
    }

    @Override
    public final void onClick(final View v) {

        if( sticker.callback != null ) {
            sticker.callback.onDelete();
        }
    }
}
