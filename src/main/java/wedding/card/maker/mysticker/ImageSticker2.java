/*
 * Sticker that shows an image loaded by Glide from a stored location string. It restores position,
 * size, type, opacity, rotation and flip from a ComponentInfo. The constructor applies all saved
 * properties before adding the ImageView, which is centred and wraps its content. Flipping mirrors
 * only that ImageView around its vertical axis, so the corner handles stay unmirrored. getDrawable
 * reads the same location again through the content resolver to produce a Bitmap.
 */
package wedding.card.maker.mysticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;

import java.io.FileNotFoundException;

public final class ImageSticker2 extends Sticker {
    public final ImageView imageView;
    public String stickerUri;

    public ImageSticker2(final Context context,
                         final ComponentInfo ci) {
        super( context );

        imageView = new ImageView( context );
        setDrawingCacheEnabled( true );

        setX( ci.posX );
        setY( ci.posY );
        setWi( ci.width );
        setHe( ci.height );
        setType( ci.type );
        setAlpha( ci.opacity );
        setRotation( ci.rotation );
        // flipped starts false here, so a saved true runs flip() once and a saved false leaves the
        // image as is.
        setFlipped( ci.flipped );
        setSticker_uri( ci.stickerUri );
        invalidate();

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT );
        params.addRule( RelativeLayout.CENTER_IN_PARENT );
        imageView.setLayoutParams( params );
        addView( imageView );
        invalidate();
    }

    @Override
    public final void flip() {
        final View v = imageView;

        v.setRotationY( v.getRotationY() == -180 ? 0 : -180 );
        v.invalidate();
        requestLayout();
    }

    @Override
    public Bitmap getDrawable() {
        Bitmap image = null;
        try (java.io.InputStream in = getContext().getContentResolver().openInputStream(Uri.parse("file:///"+stickerUri))) {
            image = BitmapFactory.decodeStream(in);
        } catch (java.io.IOException e) {
            e.printStackTrace();
        }
        return image;
    }

    public String getSticker_uri() { return stickerUri; }

    @Override
    public void setFlipped(boolean b) {
        if( flipped != b ) {
            flip();
        }
        flipped = b;
    }

    @Override
    public void setStickerCallback(StickerCallback stickerCallback) {
        callback = stickerCallback;
    }

    public void setSticker_uri( final String uri ) {

        stickerUri = uri;

        Glide.with( getContext() ).load( uri ).into( imageView );
    }
}
