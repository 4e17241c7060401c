package app.analytics

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Sets analytics user properties, such as is_premium or calculation_city.
 */
class UserPropertiesManager(context: Context) {
    private val analytics = FirebaseAnalytics.getInstance(context)

    fun setProperty(name: String, value: Any?) {
        analytics.setUserProperty(name, value?.toString())
    }
}
