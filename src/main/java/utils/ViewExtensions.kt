@file:JvmName("ViewExtensions")

package utils

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View
import androidx.core.content.ContextCompat
import android.graphics.drawable.Drawable
import app.analytics.Analytics
import com.google.firebase.analytics.FirebaseAnalytics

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

// issue 10
fun getDrawableCompat(drawableRes: Int, context: Context): Drawable? = ContextCompat.getDrawable(context, drawableRes)

fun View.show() {
    visibility = View.VISIBLE
}

/** Makes this view the label of view (for accessibility). */
fun setLabelFor(label: View, view: View) {
    label.labelFor = view.id
}

/** Makes sure the app's analytics holder has its Firebase instance. */
fun initAnalytics(context: Context) {
    Analytics.firebaseAnalytics = FirebaseAnalytics.getInstance(context)
}
