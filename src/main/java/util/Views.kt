/*
 * Visibility helpers, plus a dp conversion that uses the system display density, with rounding.
 */
package util

import android.content.res.Resources
import android.view.View
import kotlin.math.roundToInt

/** Density-independent pixels to screen pixels. */
fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

fun View.setGone() {
    visibility = View.GONE
}

fun View.setVisible() {
    visibility = View.VISIBLE
}
