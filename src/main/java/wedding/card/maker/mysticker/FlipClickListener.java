/*
 * Handles a tap on the flip handle by toggling the sticker's flipped flag, telling the callback,
 * then mirroring the content through flip().
 */
package wedding.card.maker.mysticker;

import android.view.View;

public final class FlipClickListener implements View.OnClickListener {
    public final Sticker sticker;

    public FlipClickListener( final Sticker sticker ) {
        this.sticker = sticker;
    }

    @Override
    public final void onClick( final View v ) {
        sticker.flipped = !sticker.flipped;

        if( sticker.callback != null ) {
            sticker.callback.onFlip();
        }

        sticker.flip();
    }
}
