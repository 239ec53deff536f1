// Stand-in for Firebase Sessions' SettingsCache (app.settings.SettingsStore): its DataStore, and write = replace its contents.
package app.settings

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

class SettingsStore(val dataStore: DataStore<Preferences>) {
    suspend fun write(preferences: Preferences) {
        dataStore.updateData { preferences }
    }
}
