package app.storage

import app.analytics.UserPropertiesManager
import app.init.BaseApplication
import app.widget.AppContainer
import com.sylalor.expert.app.MuslimApp

/**
 * Sets the static preference holders that the screens and services read.
 */
object PreferencesHolder {
    @JvmStatic
    fun init(app: BaseApplication, userProperties: UserPropertiesManager) {
        AppContainer.context = app
        AppContainer.preferences = PrefserStore(app as MuslimApp)
        AppContainer.userPropertiesManager = userProperties
    }
}
