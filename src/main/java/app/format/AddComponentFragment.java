package app.format;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

/**
 * Button bar for adding a new element to the design. Each tap only forwards to the host activity
 * through AddComponentCallback; this fragment holds no state of its own.
 */
public class AddComponentFragment extends Fragment {
  public ImageView stickerButton;
  public ImageView textButton;
  public ImageView galleryButton;
  public ImageView frameButton;
  public ImageView qrCodeButton;

  /**
   * Set in onAttach, so it is non-null for as long as the fragment is attached. Click handlers
   * rely on that and do not check it.
   */
  public AddComponentCallback callback;

  public interface AddComponentCallback {
    public void onAddSticker();
    public void onAddText();
    public void onAddGallery();
    public void onAddFrame();
    public void onScanQrCode();
  }

  public AddComponentFragment() {
    // Required empty public constructor
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  /**
   * All five image views must exist in fragment_add_component, otherwise setOnClickListener below
   * throws a NullPointerException.
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View v = inflater.inflate(wedding.card.maker.R.layout.fragment_add_component, container, false);

    stickerButton = v.findViewById(wedding.card.maker.R.id.img_add_sticker);
    textButton = v.findViewById(wedding.card.maker.R.id.img_add_text);
    galleryButton = v.findViewById(wedding.card.maker.R.id.img_add_gallery);
    frameButton = v.findViewById(wedding.card.maker.R.id.img_add_frame);
    qrCodeButton = v.findViewById(wedding.card.maker.R.id.img_add_qrcode);

    textButton.setOnClickListener(new View.OnClickListener() {
      /**
       * Called when a view has been clicked.
       *
       * @param v The view that was clicked.
       */
      @Override public void onClick(final View v) {
        callback.onAddText();
      }
    });

    stickerButton.setOnClickListener(new View.OnClickListener() {
      /**
       * Called when a view has been clicked.
       *
       * @param v The view that was clicked.
       */
      @Override public void onClick(final View v) {
        callback.onAddSticker();
      }
    });

    galleryButton.setOnClickListener(new View.OnClickListener() {
      /**
       * Called when a view has been clicked.
       *
       * @param v The view that was clicked.
       */
      @Override public void onClick(final View v) {
        callback.onAddGallery();
      }
    });

    frameButton.setOnClickListener(new View.OnClickListener() {
      /**
       * Called when a view has been clicked.
       *
       * @param v The view that was clicked.
       */
      @Override public void onClick(final View v) {
        callback.onAddFrame();
      }
    });

    qrCodeButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        callback.onScanQrCode();
      }
    });

    return v;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    // The host activity must implement AddComponentCallback. Any other host fails fast here, at
    // attach time, rather than on the first tap.
    if (context instanceof AddComponentCallback) {
      callback = (AddComponentCallback) context;
    } else {
      throw new ClassCastException("Implement AddComponentCallback");
    }
  }
}
