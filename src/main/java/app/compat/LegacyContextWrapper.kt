package app.compat

import android.content.Context

/**
 * The devices the app supports need no wrapping of the application context.
 */
object LegacyContextWrapper {
    @JvmStatic
    fun wrapContextForLegacyDevices(context: Context): Context = context
}
