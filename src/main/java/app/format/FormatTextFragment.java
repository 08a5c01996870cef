package app.format;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;
import com.skydoves.colorpickerview.ColorPickerDialog;

import java.util.HashMap;

import app.adapter.FontAdapter;
import app.assets.FontRegistry;
import wedding.card.maker.Models.FontModel;
import wedding.card.maker.colorpicker.LineColorPicker;
import wedding.card.maker.colorpicker.OnColorChangedListener;
import wedding.card.maker.view.FunctionView;

/**
 * The panel that contains formatting options for a text
 * - Colour change
 * - Font change
 * - Other font options
 */
public class FormatTextFragment extends Fragment {
  /**
   * Not read anywhere in this class.
   */
  public static final int GLOW = 0;

  public String fontName;
  public String text;
  public boolean italic;
  public boolean bold;
  public boolean underline;
  public boolean textShadow;
  public int shadowRadius;
  public int shadowColor;
  public boolean stroke;
  public boolean strikeThrough;

  /**
   * Change the colour of the text
   */
  public FunctionView colorButton;
  /**
   * Open the dialog that lets the user edit a text
   */
  public FunctionView editButton;
  /**
   * Change the font of the text
   */
  public FunctionView fontButton;
  /**
   * Remove this text
   */
  public FunctionView removeButton;
  /**
   * Apply or remove bold
   */
  public FunctionView boldButton;
  /**
   * Apply or remove italic
   */
  public FunctionView italicButton;
  /**
   * Apply or remove underline
   */
  public FunctionView underlineButton;
  /**
   * Apply or remove strikethrough
   */
  public FunctionView strikeButton;
  /**
   * Show or hide the shadow options
   */
  public FunctionView glowButton;
  /**
   * Title above the shadow options
   */
  public TextView titleView;
  public FunctionView strokeButton;
  public SeekBar neonRadiusSeekBar;
  public LineColorPicker colorPicker;
  public CheckBox shadowCheckBox;
  /**
   * Flipped on every call to updateControlVisibility. It starts false, so the call at the end of
   * onCreateView leaves the shadow options hidden.
   */
  public boolean optionsHidden = false;
  public ImageView customColorPickerButton;
  /**
   * Set in onAttach, which throws if the host does not implement TextListener. Handlers therefore
   * call it without a null check.
   */
  public TextListener listener;

  public FormatTextFragment() {
    // Required empty public constructor
  }

  public interface TextListener {
    void onTextColorReset();

    void onTextColorPicked(int colorPicked);

    void onTextEdited(String text);

    void onFontSelected(FontModel model);

    void onBoldToggled();

    void onItalicToggled();

    void onUnderlineToggled();

    void onStrikeToggled();

    void onStrokeToggled();

    void onShadowToggled(boolean enabled);

    void onShadowRadiusChanged(int shadowRadius);

    void onShadowColorPicked(int color);

    void onShadowColorCleared();

    void onRemoveText();
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      getArguments().getString("param1");
      getArguments().getString("param2");
    }
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View v = inflater.inflate(wedding.card.maker.R.layout.fragment_format_text, container, false);

    colorButton = v.findViewById(wedding.card.maker.R.id.format_text_color);
    editButton = v.findViewById(wedding.card.maker.R.id.format_text_edit);
    fontButton = v.findViewById(wedding.card.maker.R.id.format_text_font);
    removeButton = v.findViewById(wedding.card.maker.R.id.format_text_remove);
    boldButton = v.findViewById(wedding.card.maker.R.id.format_text_bold);
    italicButton = v.findViewById(wedding.card.maker.R.id.format_text_italic);
    underlineButton = v.findViewById(wedding.card.maker.R.id.format_text_underline);
    strikeButton = v.findViewById(wedding.card.maker.R.id.format_text_strike);
    glowButton = v.findViewById(wedding.card.maker.R.id.format_text_glow);
    titleView = v.findViewById(wedding.card.maker.R.id.txt_title_fft);

    strokeButton = v.findViewById(wedding.card.maker.R.id.format_text_stroke);
    neonRadiusSeekBar = v.findViewById(wedding.card.maker.R.id.seekbar_radius_neon);

    shadowCheckBox = v.findViewById(wedding.card.maker.R.id.checkbox_show_shadow);
    colorPicker = v.findViewById(wedding.card.maker.R.id.format_text_color_picker);
    customColorPickerButton =
        v.findViewById(wedding.card.maker.R.id.format_text_color_picker_custom);

    editButton.setOnClickListener(new View.OnClickListener() {
      /**
       * Called when a view has been clicked.
       *
       * @param v The view that was clicked.
       */
      @Override public void onClick(final View v) {
        // A custom layout dialog. It must be shown before findViewById, because its views do not
        // exist until then.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(wedding.card.maker.R.layout.dialog_text_input);
        AlertDialog alertDialog = builder.create();

        alertDialog.show();
        TextInputEditText em = alertDialog.findViewById(wedding.card.maker.R.id.dialog_edit_text);
        TextView ok = alertDialog.findViewById(wedding.card.maker.R.id.txt_dialog_add_txt_ok);
        TextView cancel = alertDialog.findViewById(wedding.card.maker.R.id.txt_dialog_add_txt_cancel);
        // If any of the three views is missing, the dialog still opens but has no working buttons.
        if (ok != null && cancel != null && em != null) {
          // Prefills the field with the current text, which may be null if no "default" argument
          // was given.
          em.setText(text);
          ok.setOnClickListener(new TextInputOkListener(FormatTextFragment.this, em, alertDialog));
          cancel.setOnClickListener(new TextInputCancelListener(alertDialog));
        }
      }
    });

    colorButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        // Sets the text color. The neutral button resets it through TextColorResetListener.
        AlertDialog.Builder builder = new ColorPickerDialog.Builder(getActivity())
            .setTitle(wedding.card.maker.R.string.color_picker)
            .setPreferenceName("MyColorPickerDialog")
            .setPositiveButton(getString(wedding.card.maker.R.string.ok), new TextColorPickListener(FormatTextFragment.this
            ))
            .setNegativeButton(getString(wedding.card.maker.R.string.cancel), new ColorDismissListener())
            .attachAlphaSlideBar(true)
            .attachBrightnessSlideBar(true)
            .setBottomSpace(12);
        builder.setNeutralButton(wedding.card.maker.R.string.color_picker_negative,
            new TextColorResetListener(FormatTextFragment.this));
        builder.show();
      }
    });

    fontButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(wedding.card.maker.R.string.select_font));
        Context context = getActivity();
        FontAdapter adapter =
            new FontAdapter(context, android.R.layout.select_dialog_singlechoice);
        // The current font is marked in the list. findFontId is given fontName, which may be null
        // if no "default" argument was supplied.
        FontModel[] values = FontRegistry.fonts;
        int selected = FontRegistry.findFontId(fontName);
        // The adapter fields are filled directly before addAll, so they are in place before any
        // row is drawn.
        adapter.typefaces = new HashMap<>();
        adapter.fonts = values;
        adapter.context = context;
        adapter.selectedFontId = selected;
        adapter.addAll(values);
        builder.setNegativeButton(getString(wedding.card.maker.R.string.cancel),
            new FontDismissListener()
        );

        builder.setAdapter(adapter, new FontSelectListener(FormatTextFragment.this, adapter));

        builder.show();
      }
    });

    removeButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        listener.onRemoveText();
      }
    });

    boldButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        // Each style toggle flips local state and the highlight first, then notifies the host. The
        // host only learns that a toggle happened, not the new value.
        bold = !bold;
        boldButton.setHighlighted(bold);
        listener.onBoldToggled();
      }
    });

    italicButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        italic = !italic;
        italicButton.setHighlighted(italic);
        listener.onItalicToggled();
      }
    });

    underlineButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        underline = !underline;
        underlineButton.setHighlighted(underline);
        listener.onUnderlineToggled();
      }
    });

    strikeButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        strikeThrough = !strikeThrough;
        strikeButton.setHighlighted(strikeThrough);
        listener.onStrikeToggled();
      }
    });

    glowButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        // Only shows or hides the shadow options. It does not turn the shadow on or off.
        updateControlVisibility();
      }
    });

    strokeButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        stroke = !stroke;
        strokeButton.setHighlighted(stroke);
        listener.onStrokeToggled();
      }
    });

    customColorPickerButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        // Custom shadow color, not text color. The neutral button clears the shadow color.
        AlertDialog.Builder builder = new ColorPickerDialog.Builder(getActivity())
            .setTitle(wedding.card.maker.R.string.color_picker)
            .setPreferenceName("MyColorPickerDialog")
            .setPositiveButton(getString(wedding.card.maker.R.string.ok),
                new com.skydoves.colorpickerview.listeners.ColorEnvelopeListener() {
                  @Override
                  public void onColorSelected(com.skydoves.colorpickerview.ColorEnvelope envelope, boolean fromUser) {
                    listener.onShadowColorPicked(envelope.getColor());
                  }
                })
            .setNegativeButton(getString(wedding.card.maker.R.string.cancel), new TextDismissListener())
            .attachAlphaSlideBar(true)
            .attachBrightnessSlideBar(true)
            .setBottomSpace(12);
        builder.setNeutralButton(wedding.card.maker.R.string.color_picker_negative,
            new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                listener.onShadowColorCleared();
              }
            });
        builder.show();
      }
    });

    colorPicker.setOnColorChangedListener(new OnColorChangedListener() {
      /**
       * Notifies that a new color has been selected.
       *
       * @param selectedColor the new color.
       */
      @Override public void onColorChanged(final int selectedColor) {
        // The preset row here sets the shadow color.
        listener.onShadowColorPicked(selectedColor);
      }
    });

    shadowCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      /**
       * Called when the checked state of a compound button has changed.
       *
       * @param buttonView The compound button view whose state has changed.
       * @param isChecked The new checked state of buttonView.
       */
      @Override public void onCheckedChanged(final CompoundButton buttonView,
          final boolean isChecked) {
        // This pair of statements appears twice; the second copy repeats the same work.
        textShadow = isChecked;
        glowButton.setHighlighted(textShadow);
        textShadow = isChecked;
        glowButton.setHighlighted(textShadow);
        // setChecked in onCreateView reaches this handler only if the restored value differs from
        // the current checked state.
        listener.onShadowToggled(isChecked);
      }
    });

    neonRadiusSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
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
        // The raw progress value is sent as the shadow radius, with no scaling.
        listener.onShadowRadiusChanged(progress);
      }

      /**
       * Notification that the user has started a touch gesture. Clients may want to use this to
       * disable advancing the seekbar.
       *
       * @param seekBar The SeekBar in which the touch gesture began
       */
      @Override public void onStartTrackingTouch(final SeekBar seekBar) {
      }

      /**
       * Notification that the user has finished a touch gesture. Clients may want to use this to
       * re-enable advancing the seekbar.
       *
       * @param seekBar The SeekBar in which the touch gesture began
       */
      @Override public void onStopTrackingTouch(final SeekBar seekBar) {
      }
    });

    // By this point activity should have registered a listener to this fragment
    if (getArguments() != null) {
      // Formatting state is restored only when "default" text is present. Without it, every field
      // keeps the Java defaults: false, 0 and null.
      if (getArguments().getString("default") != null) {
        text = getArguments().getString("default");
        bold = getArguments().getBoolean("isbold");
        italic = getArguments().getBoolean("isitalic");
        strikeThrough = getArguments().getBoolean("isStrikeThrough");
        textShadow = getArguments().getBoolean("isTextShadow");
        underline = getArguments().getBoolean("isUnderline");
        shadowRadius = getArguments().getInt("shadowradius");
        shadowColor = getArguments().getInt("shadowcolor");
        stroke = getArguments().getBoolean("isstroke");
        fontName = getArguments().getString("font");
      }
    }

    boldButton.setHighlighted(bold);
    italicButton.setHighlighted(italic);
    underlineButton.setHighlighted(underline);
    glowButton.setHighlighted(textShadow);
    strokeButton.setHighlighted(stroke);
    strikeButton.setHighlighted(strikeThrough);

    // The restore calls below can fire the listeners above, so the host may receive callbacks
    // echoing the state it supplied.
    colorPicker.setSelectedColor(shadowColor);
    shadowCheckBox.setChecked(textShadow);
    neonRadiusSeekBar.setProgress(shadowRadius);
    // optionsHidden goes from false to true here, so the panel opens with the shadow options
    // collapsed.
    updateControlVisibility();
    return v;
  }

  /**
   * Each call inverts visibility, so calls must alternate. An extra call anywhere swaps the
   * meaning of the glow button.
   */
  public final void updateControlVisibility() {
    // Toggle the view controls to show/hide them
    optionsHidden = !optionsHidden;
    int vis = optionsHidden ? View.GONE : View.VISIBLE;
    titleView.setVisibility(vis);
    neonRadiusSeekBar.setVisibility(vis);
    customColorPickerButton.setVisibility(vis);
    colorPicker.setVisibility(vis);
    shadowCheckBox.setVisibility(vis);
  }

  @Override public void onAttach(final Context context) {
    super.onAttach(context);
    if (context instanceof TextListener) {
      listener = (TextListener) context;
    } else {
      throw new ClassCastException("Implement Format Text Listener");
    }
  }
}
