package app.format;

import android.view.View;

/**
 * Forwards a tap to the panel listener's onSecondaryAction. panel.listener must be set before the
 * tap arrives.
 */
public final class SecondaryActionListener implements View.OnClickListener {
  public final NewMainFragment panel;
  public SecondaryActionListener(NewMainFragment fragment) {
    panel = fragment;
  }

  /**
   * Called when a view has been clicked.
   *
   * @param view The view that was clicked.
   */
  @Override public void onClick(final View view) {
    panel.listener.onSettingsClicked();
  }
}
