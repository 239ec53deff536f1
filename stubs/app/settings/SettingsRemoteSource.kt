// Stand-in for Firebase Sessions' RemoteSettings (app.settings.SettingsRemoteSource): nothing is fetched, so no rate is known.
package app.settings

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.config.ServiceInfo
import app.installations.InstallationsApi
import kotlin.coroutines.CoroutineContext

class SettingsRemoteSource(
    backgroundDispatcher: CoroutineContext,
    installationsApi: InstallationsApi,
    service: ServiceInfo,
    settingsApi: SettingsApi,
    dataStore: DataStore<Preferences>,
) : SettingsSource {
    override fun fetchSamplingRate(): Double? = null

    override suspend fun sync() {}
}
