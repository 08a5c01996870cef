package kotlinx.coroutines;

import android.os.Bundle;
import android.view.MotionEvent;

import com.applovin.mediation.MaxAd;

import overlay.StickerActionListener;
import wedding.card.maker.sticker.StickerView;

/**
 * The flip icon of the sticker view: a tap mirrors the selected sticker. Also builds the event of a
 * paid ad's revenue.
 */
public final class i0_2 implements StickerActionListener {
    /** The revenue event of a paid ad: its unit, network and value in US dollars. */
    public static Bundle i(MaxAd ad) {
        Bundle event = new Bundle();
        event.putString("name", "paid_ad_impression");
        event.putString("ad_unit_id", ad.getAdUnitId());
        event.putString("network", ad.getNetworkName());
        event.putDouble("value", ad.getRevenue());
        event.putString("currency", "USD");
        return event;
    }

    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        stickerView.flipCurrentSticker();
    }
}
