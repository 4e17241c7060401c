package app.analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The app's analytics holder; BaseApplication sets the Firebase instance at start.
 */
object Analytics {
    @JvmStatic
    lateinit var firebaseAnalytics: FirebaseAnalytics

    // issue 12
    @JvmStatic
    fun logEvent(params: Bundle?, name: String) {
        firebaseAnalytics.logEvent(name, params)
    }
}
