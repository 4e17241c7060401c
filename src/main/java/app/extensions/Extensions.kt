@file:JvmName("Extensions")

package app.extensions

import android.annotation.SuppressLint
import android.content.res.Resources
import android.graphics.Rect
import android.view.MotionEvent
import android.view.TouchDelegate
import android.view.View
import android.widget.ImageView
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat

/**
 * View and screen helpers of the app's screens.
 */

/** dp to pixels on this device. */
fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

fun dpToPx(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

fun show(view: View) {
    view.visibility = View.VISIBLE
}

fun hide(view: View) {
    view.visibility = View.GONE
}

/** Gives the image a square size of px pixels. */
fun setIconSize(imageView: ImageView, px: Int) {
    imageView.layoutParams = imageView.layoutParams.apply {
        width = px
        height = px
    }
}

/** Lets taps up to px pixels around the view reach it, through its parent's touch delegate. */
fun expandTouchArea(view: View, px: Int) {
    val parent = view.parent as View
    parent.post {
        val area = Rect()
        view.getHitRect(area)
        area.inset(-px, -px)
        parent.touchDelegate = TouchDelegate(area, view)
    }
}

/** Dims the views while they are pressed. */
@SuppressLint("ClickableViewAccessibility")
fun applyPressEffect(vararg views: View) {
    for (view in views) {
        view.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> v.alpha = 0.5f
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> v.alpha = 1f
            }
            false
        }
    }
}

/** The height of the system status bar, 0 where the system has none. */
fun statusBarHeight(resources: Resources): Int {
    val id = resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (id > 0) resources.getDimensionPixelSize(id) else 0
}

/** The preference whose key is the string resource keyRes. */
fun findPreference(fragment: PreferenceFragmentCompat, keyRes: Int): Preference? =
    fragment.findPreference(fragment.getString(keyRes))
