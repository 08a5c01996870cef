/*
 * Adds the exit-ad overlay and background views to the activity's content view, then loads a
 * native ad into the overlay's container and stores it on the helper. The overlay's padding
 * follows the system bar insets. The ad view is centered, and the container's minimum height is
 * set from the ad's laid-out height.
 */
package app.calronia

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import wedding.card.maker.R

class LoadCalroNiaContinuation(private val exitAds: CalroNiaHelper, private val activity: Activity, val isAppLovin: Boolean) {

    suspend operator fun invoke() {
        val contentView = activity.findViewById<ViewGroup>(android.R.id.content)
        // Only the first call inflates the overlay. A later call returns early when the container
        // already holds a child, so a filled container is left as it is.
        if (contentView.findViewById<View>(R.id.ph_ad_close_view) == null) {
            val inflatedView =
                LayoutInflater.from(activity).inflate(R.layout.ph_ad_close_view, contentView, false)
            contentView.addView(LayoutInflater.from(activity).inflate(R.layout.ph_ad_close_background, contentView, false))
            contentView.addView(inflatedView)
            ViewCompat.setOnApplyWindowInsetsListener(inflatedView) { _, insets ->
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                inflatedView.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
                insets
            }
        } else if (contentView.findViewById<ViewGroup>(R.id.ph_ad_close_container).childCount != 0)
            return

        val viewContainer = activity.findViewById<ViewGroup>(R.id.ph_ad_close_container)
        val calroNia = exitAds.loadNativeAd(activity, viewContainer, isAppLovin)?.takeIf { it.exitView != null }
        // This is stored even when null, and it replaces any earlier ad.
        exitAds.exitView = calroNia
        val closeContainer: ViewGroup? = activity.findViewById(R.id.ph_ad_close_container)

        // Keeps the container at least as tall as the ad once the ad has been laid out
        fun View.setMinimumHeightOnLayout() {
            // If the view already has a settled layout, its height is used right away. Otherwise a
            // listener that removes itself waits for the next layout pass.
            if (isLaidOut && !isLayoutRequested)
            closeContainer?.minimumHeight = height else addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(it: View, p1: Int, p2: Int, p3: Int, p4: Int, p5: Int, p6: Int, p7: Int, p8: Int) {
                    it.removeOnLayoutChangeListener(this)
                    closeContainer?.minimumHeight = it.height
                }
            })
        }

        (calroNia?.exitView?.layoutParams as FrameLayout.LayoutParams?)?.gravity = Gravity.CENTER
        calroNia?.exitView?.setMinimumHeightOnLayout()
    }
}
