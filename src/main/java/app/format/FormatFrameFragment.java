package app.format;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.skydoves.colorpickerview.ColorPickerDialog;

import wedding.card.maker.colorpicker.LineColorPicker;
import wedding.card.maker.colorpicker.OnColorChangedListener;

/**
 * Panel for a selected frame: opacity slider, a row of preset colors and a custom color dialog.
 * Changes go to the host through FrameListener.
 */
public class FormatFrameFragment extends Fragment {
  /**
   * Assigned only when the host implements FrameListener. The seek bar checks it for null, but the
   * color handlers do not and will throw if it is missing.
   */
  public FrameListener listener;

  /**
   * Controls the opacity of the frame
   */
  public SeekBar opacitySeekBar;

  /**
   * Opens a color picker dialog to choose a custom color
   */
  public ImageView colorPickerButton;

  /**
   * Row of preset colors to choose from
   */
  public LineColorPicker colorPicker;

  public FormatFrameFragment() {
    // Required empty public constructor
  }

  public interface FrameListener {
    void onColorChanged(int color);

    void onOpacityChanged(float opacity);

    void onColorReset();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Both values are read and then discarded, so param1 and param2 have no effect here.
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
        inflater.inflate(wedding.card.maker.R.layout.fragment_format_frame, container, false);
    opacitySeekBar =
        v.findViewById(wedding.card.maker.R.id.seekbar_sticker_opacity);

    colorPickerButton =
        v.findViewById(wedding.card.maker.R.id.format_frame_color_picker);

    colorPicker =
        v.findViewById(wedding.card.maker.R.id.format_frame_color);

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
          // Maps progress back to opacity, the inverse of the mapping used in onCreateView. For
          // example, progress 256 gives 1.0, and progress 1 and 0 give 0.0.
          float opacity = Math.max(progress - 1, 0) / 255f;
          listener.onOpacityChanged(opacity);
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

    colorPickerButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        // The dialog is built from the fragment's context. OK forwards the chosen color, Cancel
        // only dismisses, and the neutral button asks the host to reset the color.
        AlertDialog.Builder builder = new ColorPickerDialog.Builder(getActivity())
            .setTitle(wedding.card.maker.R.string.color_picker)
            .setPreferenceName("MyColorPickerDialog")
            .setPositiveButton(getString(wedding.card.maker.R.string.ok),
                new com.skydoves.colorpickerview.listeners.ColorEnvelopeListener() {
                  @Override
                  public void onColorSelected(com.skydoves.colorpickerview.ColorEnvelope envelope, boolean fromUser) {
                    // The envelope's a field is passed through as the chosen color int.
                    listener.onColorChanged(envelope.getColor());
                  }
                })
            .setNegativeButton(getString(wedding.card.maker.R.string.cancel), new FrameDismissListener())
            .attachAlphaSlideBar(true)
            .attachBrightnessSlideBar(true)
            .setBottomSpace(12);
        builder.setNeutralButton(wedding.card.maker.R.string.color_picker_negative,
            new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                listener.onColorReset();
              }
            });
        builder.show();
      }
    });

    // A preset color is sent straight on, with no confirmation step.
    colorPicker.setOnColorChangedListener(new OnColorChangedListener() {
      /**
       * Notifies that a new color has been selected.
       *
       * @param selectedColor the new color.
       */
      @Override public void onColorChanged(final int selectedColor) {
        listener.onColorChanged(selectedColor);
      }
    });

    Bundle arguments = getArguments();
    if (arguments != null) {
      // Turns a 0..1 opacity into a seek bar position, offset by one. For example, 1.0 becomes 256
      // and 0.5 becomes 128.5, which is truncated to 128. A missing "opacity" key reads as 0,
      // which gives progress 1.
      float opacity = arguments.getFloat("opacity") * 255 + 1;
      // setProgress fires onProgressChanged when the value changes, so the listener can be called
      // back with the restored opacity.
      opacitySeekBar.setProgress((int) opacity);
    }

    return v;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Unlike AddComponentFragment, a host without FrameListener is accepted and listener stays
    // null.
    if (context instanceof FormatFrameFragment.FrameListener) {
      listener = (FormatFrameFragment.FrameListener) context;
    }
  }
}
