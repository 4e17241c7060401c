package component

import app.analytics.Analytics

/**
 * What the Application offers to screens that only know it as an Application.
 */
interface AppComponentProvider {
    fun analytics(): Analytics
}
