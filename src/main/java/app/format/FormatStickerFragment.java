package app.format;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;

/**
 * Contains the control that changes the opacity of a sticker
 */
public class FormatStickerFragment extends Fragment {
  /**
   * Null unless the host implements StickerListener; the seek bar handler checks for this.
   */
  public StickerListener listener;

  /**
   * Controls the opacity of the sticker
   */
  public SeekBar opacitySeekBar;

  public FormatStickerFragment() {
    // Required empty public constructor
  }

  public interface StickerListener {
    void onOpacityChanged2(float opacity);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      getArguments().getString("param1");
      getArguments().getString("param2");
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View v =
        inflater.inflate(wedding.card.maker.R.layout.fragment_format_sticker, container, false);
    opacitySeekBar =
        v.findViewById(wedding.card.maker.R.id.seekbar_sticker_opacity);
    opacitySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      /**
       * Notification that the progress level has changed. Clients can use the fromUser parameter to
       * distinguish user-initiated changes from those that occurred programmatically.
       *
       * @param seekBar The SeekBar whose progress has changed
       * @param progress The current progress level. This will be in the range 0..max where max was
       * set by {@link ProgressBar#setMax(int)}. (The default value for max is 100.)
       * @param fromUser True if the progress change was initiated by the user.
       */
      @Override public void onProgressChanged(final SeekBar seekBar, final int progress,
          final boolean fromUser) {
        if (listener != null) {
          // Same mapping as in the frame panel: progress 256 gives 1.0, progress 1 gives 0.0.
          float opacity = Math.max(progress - 1, 0) / 255f;
          listener.onOpacityChanged2(opacity);
        }
      }

      /**
       * Notification that the user has started a touch gesture. Clients may want to use this to
       * disable advancing the seekbar.
       *
       * @param seekBar The SeekBar in which the touch gesture began
       */
      @Override public void onStartTrackingTouch(final SeekBar seekBar) {
        // Empty
      }

      /**
       * Notification that the user has finished a touch gesture. Clients may want to use this to
       * re-enable advancing the seekbar.
       *
       * @param seekBar The SeekBar in which the touch gesture began
       */
      @Override public void onStopTrackingTouch(final SeekBar seekBar) {
        // Empty
      }
    });

    Bundle arguments = getArguments();
    if (arguments != null) {
      // Stored opacity from 0 to 1 is scaled to a progress value of opacity*255+1, so 1.0 gives
      // 256. A missing key gives progress 1.
      float opacity = arguments.getFloat("opacity") * 255 + 1;
      opacitySeekBar.setProgress((int) opacity);
    }

    return v;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // A host that is not a StickerListener is tolerated; opacity changes are then ignored.
    if (context instanceof StickerListener) {
      listener = (StickerListener) context;
    }
  }
}
