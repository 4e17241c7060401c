@file:JvmName("ViewExtensions")

package utils

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.ui.util.ExpandTouchAreaTask
import android.graphics.drawable.Drawable
import app.analytics.Analytics
import com.google.firebase.analytics.FirebaseAnalytics

/** The application behind a context. */
fun Context.app(): Context = applicationContext

/** dp to pixels on this device. */
fun Int.dpToPx(): Int = util.dpToPx(this)

fun getColorCompat(colorRes: Int, context: Context): Int = ContextCompat.getColor(context, colorRes)

/** Lets taps up to extra pixels around the view reach it, once its parent is laid out. */
fun View.expandTouchArea(extra: Int) {
    val parentView = parent as ViewGroup
    parentView.post(ExpandTouchAreaTask(this, extra, extra, extra, extra, parentView))
}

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

