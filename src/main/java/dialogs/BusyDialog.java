/*
 * Shows a dialog where the user types text, and the dialog closes when OK is tapped. Blank text is
 * reported through the listener. Any other text is encoded as a QR code, drawn pixel by pixel into
 * a bitmap and saved as a PNG in the temp folder, and its path is handed to the listener to become
 * an image sticker. Encoding and file errors are reported to the listener as a message instead.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.EditText;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.FileOutputStream;
import java.io.IOException;

import app.assets.StoragePaths;
import wedding.card.maker.R;

/**
 * The QR-code dialog: turns the entered text into a QR-code image and hands its path to the
 * editor, or tells the editor what went wrong.
 */
public class BusyDialog extends Dialog {

    public interface BusyDialogListener {
        void addImageSticker(String path);

        void showMessageDialog(String message);
    }

    public final BusyDialogListener listener;

    public BusyDialog(Context context) {
        super(context);
        // The context must implement BusyDialogListener, because with any other context this cast
        // throws ClassCastException during construction.
        listener = (BusyDialogListener) context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_qr_code);
        EditText input = findViewById(R.id.qr_text);
        findViewById(R.id.qr_ok).setOnClickListener(v -> {
            String text = input.getText().toString();
            // The dialog is dismissed before the text is checked, so blank input also closes it
            // and the user gets a message dialog instead.
            dismiss();
            if (text.trim().isEmpty()) {
                listener.showMessageDialog(getContext().getString(R.string.enter_text));
                return;
            }
            try {
                listener.addImageSticker(writeQrCode(getContext(), text));
            } catch (WriterException | IOException e) {
                listener.showMessageDialog(getContext().getString(R.string.error_occured));
            }
        });
    }

    /** Writes the text as a QR-code PNG in the temp folder and returns its path. */
    public static String writeQrCode(Context context, String text) throws WriterException, IOException {
        // The code is requested at 512 by 512, and the matrix's own width and height then set the
        // bitmap's size.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 512, 512);
        Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) {
                // Each set module becomes a black pixel and every other pixel becomes white, so
                // the PNG has no transparent areas.
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        // A millisecond timestamp in the name gives each code its own file.
        String path = StoragePaths.getTempDir(context) + "qr_" + System.currentTimeMillis() + ".png";
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return path;
    }
}
