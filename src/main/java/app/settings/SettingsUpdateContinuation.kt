/*
 * Reads the DataStore's current preferences once, converts them with toPreferences and writes the
 * result back through the store.
 */
package app.settings

import kotlinx.coroutines.flow.first

internal class SettingsUpdateContinuation(
    private val store: SettingsStore,
) {
    suspend fun update() {
        val preferences = store.dataStore.data.first()
        store.write(preferences.toPreferences())
    }
}
