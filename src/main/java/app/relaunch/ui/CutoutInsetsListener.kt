/*
 * When the first bounding rectangle of a display cutout overlaps the activity's close button,
 * moves the button to the other side of its ConstraintLayout parent, and passes the insets on
 * unchanged.
 */
package app.relaunch.ui

import android.view.View
import android.view.WindowInsets
import androidx.constraintlayout.widget.ConstraintLayout
import com.telriro.premiumhelper.ui.relaunch.RelaunchPremiumActivity

class CutoutInsetsListener(val activity: RelaunchPremiumActivity) : View.OnApplyWindowInsetsListener {

  override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
    // Clears the close button's insets listener first, so if this object is installed there, the
    // check runs only once.
    activity.buttonClose.setOnApplyWindowInsetsListener(null)
    // If there is no cutout, nothing moves.
    insets.displayCutout?.let { cutout ->
      if (cutout.boundingRects.isNotEmpty() &&
        cutout.boundingRects[0].intersects(activity.buttonClose.left, activity.buttonClose.top, activity.buttonClose.right, activity.buttonClose.bottom)
      ) {
        // The cast requires that the button's parent is a ConstraintLayout.
        val layoutParams = (activity.buttonClose.layoutParams as ConstraintLayout.LayoutParams)
        // Re-anchor the close button depending on which side the cutout starts on
        if (cutout.boundingRects[0].left == 0) {
          // A cutout that touches the left edge sends the button to the end. The start constraint
          // is unset so that the two sides do not both pull on it.
          layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
          layoutParams.startToStart = ConstraintLayout.LayoutParams.UNSET
        } else {
          layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
          layoutParams.endToEnd = ConstraintLayout.LayoutParams.UNSET
        }
        activity.buttonClose.layoutParams = layoutParams
      }
    }
    return insets
  }
}
