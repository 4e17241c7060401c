package app.analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The app's analytics holder; BaseApplication sets the Firebase instance at start.
 */
object Analytics {
    @JvmStatic
    lateinit var firebaseAnalytics: FirebaseAnalytics

    @JvmStatic
    fun logEvent(params: Bundle?, name: String) = firebaseAnalytics.logEvent(name, params)

    @JvmStatic
    fun logScreen(name: String) = firebaseAnalytics.logEvent(
        FirebaseAnalytics.Event.SCREEN_VIEW,
        Bundle().apply { putString(FirebaseAnalytics.Param.SCREEN_NAME, name) }
    )
}
