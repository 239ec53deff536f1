// Stand-in for Firebase Sessions' SettingsCache (app.settings.SettingsStore), declared only: its DataStore and write.
package app.settings

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

interface SettingsStore {
    val dataStore: DataStore<Preferences>

    suspend fun write(preferences: Preferences)
}
