@file:JvmName("ViewExtensions")

package utils

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View
import androidx.core.content.ContextCompat

/** The application behind a context. */
fun Context.app(): Context = applicationContext

/** dp to pixels on this device. */
fun Int.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

fun getColorCompat(colorRes: Int, context: Context): Int = ContextCompat.getColor(context, colorRes)

/** Lets taps up to extra pixels around the view reach it, through its parent's touch delegate. */
fun View.expandTouchArea(extra: Int) {
    val parent = parent as View
    parent.post {
        val area = Rect()
        getHitRect(area)
        area.inset(-extra, -extra)
        parent.touchDelegate = TouchDelegate(area, this)
    }
}
