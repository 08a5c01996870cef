package app.format;

import android.view.View;

/**
 * On a tap, opens the launcher with the value of panel.P(), which is evaluated at click time.
 */
public final class LaunchActionListener implements View.OnClickListener {
  public final NewMainFragment panel;
  public LaunchActionListener(NewMainFragment fragment) {
    panel = fragment;
  }

  /**
   * Called when a view has been clicked.
   *
   * @param view The view that was clicked.
   */
  @Override public void onClick(final View view) {
    wd.ContextHelper.shareApp(panel.requireContext());
  }
}
