/*
 * Exercises four small pieces of the ad library under Robolectric: a script store built on a b90
 * over the application, the sticky banner size chosen when no configuration is present, a media
 * binder attached to a MediaView, and a clip that rounds a view's corners. Each test builds its
 * objects directly and checks what they return. The clip test renders through the shared
 * drawnThrough helper into a 100 by 100 bitmap and reads single pixels from it.
 */
package com.yandex.mobile.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.yandex.mobile.ads.banner.AdSize;
import com.yandex.mobile.ads.banner.k_2;
import com.yandex.mobile.ads.impl.b90;
import com.yandex.mobile.ads.impl.ll;
import com.yandex.mobile.ads.impl.ll1;
import com.yandex.mobile.ads.impl.mg0;
import com.yandex.mobile.ads.impl.qa_2;
import com.yandex.mobile.ads.impl.rg1;
import com.yandex.mobile.ads.impl.vc0;
import com.yandex.mobile.ads.impl.wa0;
import com.yandex.mobile.ads.nativeads.MediaView;
import com.yandex.mobile.ads.impl.oo0;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class YandexPiecesTest {

    @Test
    public void theScriptStorageReadsBackWhatItStored() {
        oo0 storage = new oo0(new b90(RuntimeEnvironment.getApplication()));
        // A fresh store returns null before anything is saved, because Robolectric gives each test
        // a new application.
        assertNull(storage.a());
        storage.a("var om = 1;");
        storage.b("https://127.0.0.1/om.js");
        assertEquals("var om = 1;", storage.a());
        assertEquals("https://127.0.0.1/om.js", storage.b());
    }

    @Test
    public void withoutAConfigurationTheStickySizeIsThePlainOne() {
        // 320 is the requested width; with no configuration loaded, the height must equal the one
        // AdSize.stickySize gives for the same width.
        AdSize size = k_2.a(RuntimeEnvironment.getApplication(), 320);
        assertEquals(320, size.width);
        assertEquals(AdSize.STICKY, size.type);
        assertEquals(AdSize.stickySize(320).height, size.height);
    }

    @Test
    public void theMediaBinderShowsOnlyTheMediaItWasGiven() {
        MediaView view = new MediaView(RuntimeEnvironment.getApplication());
        ll1 binder = new ll1(view, new mg0(), null);
        wa0 video = new wa0("https://127.0.0.1/ad.mp4");
        vc0 withMedia = new vc0(video);
        // An empty vc0 bound earlier does not count as a match; the one built around the video
        // does, and one with a different URL does not.
        binder.b(view, new vc0(null));
        assertFalse(binder.a(view, new vc0(null)));
        binder.b(view, withMedia);
        assertTrue(binder.a(view, withMedia));
        assertFalse(binder.a(view, new vc0(new wa0("https://127.0.0.1/other.mp4"))));

        rg1 holder = new rg1();
        // With a null vc0 the holder's media stays null, while passing withMedia puts that same
        // wa0 instance into it.
        binder.a(new qa_2(), holder, null);
        assertNull(holder.media);
        binder.a(new qa_2(), holder, withMedia);
        assertEquals(video, holder.media);

        // Once binder.a has been called with the view alone, nothing matches any more and the view
        // is GONE.
        binder.a((View) view);
        assertFalse(binder.a(view, withMedia));
        assertEquals(View.GONE, view.getVisibility());
    }

    /**
     * Measures the view at exactly 100 by 100 and lets the clip recompute with a(). It then
     * applies the clip to a new canvas and floods it red, so any pixel outside the clip stays
     * transparent and its alpha shows where the clip cut.
     */
    static Bitmap drawnThrough(ll clip, View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        clip.a();
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        clip.a(canvas);
        canvas.drawColor(Color.RED);
        return bitmap;
    }

    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    public void roundedCornersClipTheViewsCornersAndNothingWithoutRadius() {
        View view = new View(RuntimeEnvironment.getApplication());
        Bitmap rounded = drawnThrough(new ll(view, 20), view);
        // With radius 20, pixel (1,1) lies in the rounded top-left corner and stays transparent,
        // while the centre is red.
        assertEquals(0, Color.alpha(rounded.getPixel(1, 1)));
        assertEquals(Color.RED, rounded.getPixel(50, 50));
        // Left padding of 10 moves the clipped area right, so (5,50) falls outside it; with radius
        // 0 the corner pixel stays red.
        view.setPadding(10, 0, 0, 0);
        assertEquals(0, Color.alpha(drawnThrough(new ll(view, 20), view).getPixel(5, 50)));
        assertEquals(Color.RED, drawnThrough(new ll(view, 0), view).getPixel(1, 1));
    }
}
