package app.analytics

import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The app's analytics holder; BaseApplication sets the Firebase instance at start.
 */
object Analytics {
    @JvmStatic
    lateinit var firebaseAnalytics: FirebaseAnalytics
}
