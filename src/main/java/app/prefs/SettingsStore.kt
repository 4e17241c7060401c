/*
 * Combines a local and a remote settings source. The remote source uses a DataStore named
 * "settings", which the companion delegate shares per Context. Reads prefer the local source and
 * fall back to the remote one. syncAll refreshes the local source first and then the remote one.
 */
package app.prefs

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import app.info.AppInfo
import app.installations.InstallationsApi
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * A settings storage.
 */
class SettingsStore(
    context: Context,
    blockingContext: CoroutineContext,
    backgroundContext: CoroutineContext,
    installationsApi: InstallationsApi,
    appInfo: AppInfo
) {
    companion object {
        /**
         * Declared in the companion so every SettingsStore uses the same DataStore. The
         * SupervisorJob keeps one failed child from cancelling the whole scope.
         */
        private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
            name = "settings",
            scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        )
    }

    private val primarySource: SettingsSource = LocalSettingsSource(context)

    private val fallbackSource: SettingsSource =
        RemoteSettingsSource(
            backgroundContext,
            installationsApi,
            appInfo,
            SettingsFetcher(appInfo, blockingContext),
            context.dataStore
        )

    /**
     * Sampling rate of the first source whose value lies in 0..1, else 1.0.
     */
    val sampleRate: Double
        get() {
            // A null value or one outside 0..1 is discarded. For example, 1.5 from the primary
            // source falls through to the fallback, and if the fallback returns -0.2 the result is
            // 1.0.
            val fromPrimary =
                primarySource.getSamplingRate()?.toDouble()?.takeIf { it in 0.0..1.0 }
            val result =
                fromPrimary ?: fallbackSource.getSamplingRate()?.toDouble()?.takeIf { it in 0.0..1.0 }

            return result ?: 1.0
        }

    /**
     * Updates all sources.
     */
    suspend fun syncAll() {
        primarySource.fetchConfigs()
        fallbackSource.fetchConfigs()
    }
}
