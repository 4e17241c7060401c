package app.prefs

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first

class PreferencesUpdater(private val source: DataStore<Preferences>) {
    private var preferences: Preferences? = null

    /**
     * Reloads the cached preferences from the current contents of [source].
     */
    suspend fun update() = coroutineScope {
        // Takes one snapshot and stops collecting, so later changes reach the cache only on
        // another update().
        preferences = source.data.first().toPreferences()
    }
}
