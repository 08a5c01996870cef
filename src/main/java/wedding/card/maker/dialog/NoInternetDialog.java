/*
 * Shows a non-cancelable dialog with one retry button and reports the tap to its host through
 * RetryListener.
 */
package wedding.card.maker.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import wedding.card.maker.R;

public class NoInternetDialog extends AlertDialog {

  public final RetryListener listener;

  public NoInternetDialog(Context context) {
    super(context);
    // The context passed in must itself implement RetryListener, as a hosting Activity can; any
    // other context makes the constructor throw ClassCastException.
    if (context instanceof RetryListener) {
      listener = (RetryListener) context;
    } else {
      throw new ClassCastException("Implement Interface");
    }
  }


  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.layout_no_internet_dialog);
    setCancelable(false);
    getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    AppCompatButton btn_try_again = findViewById(R.id.view_saved);

    btn_try_again.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The dialog is dismissed before onRetry runs, so the listener can show a new dialog
        // without this one still on screen.
        dismiss();
        listener.onRetry();
      }
    });
  }

  public interface RetryListener {
    void onRetry();
  }
}
