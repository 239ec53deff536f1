/*
 * Supplies a sampling rate from a local settings source and a remote one, both built from the
 * Firebase app when the object is constructed. A read prefers the local value and falls back to
 * the remote one. Refreshing syncs local first, then remote.
 */
package app.settings

import android.content.Context

import app.config.DataStoreNames
import app.config.ServiceInfoFactory
import app.installations.InstallationsApi

import com.google.firebase.FirebaseApp

import kotlin.coroutines.CoroutineContext

class RemoteSettings(
    firebaseApp: FirebaseApp,
    fetcherContext: CoroutineContext,
    remoteContext: CoroutineContext,
    installationsApi: InstallationsApi,
) {
    private val localSource: SettingsSource
    private val remoteSource: SettingsSource

    init {
        val context = firebaseApp.applicationContext
        val service = ServiceInfoFactory.create(firebaseApp)
        val localStore = LocalSettingsStore(context)
        val settingsApi = SettingsApi(service, fetcherContext)

        val store = context.settingsStore
        remoteSource = SettingsRemoteSource(remoteContext, installationsApi, service, settingsApi, store)
        localSource = localStore
    }

    /**
     * Each source's value is kept only if it lies within 0.0..1.0; for example, a local 1.5 is
     * dropped and a remote 0.25 is returned, and if neither passes the result is 1.0.
     */
    fun getSamplingRate(): Double =
        localSource.fetchSamplingRate()
            ?.takeIf { it in 0.0..1.0 }
            ?: remoteSource.fetchSamplingRate()
                ?.takeIf { it in 0.0..1.0 }
            ?: 1.0

    suspend fun refreshSettings() {
        // The suspending syncs run one after another, so the remote sync starts only after the
        // local one finishes.
        with(localSource) { sync() }
        with(remoteSource) { sync() }
    }

    companion object {
        /**
         * Declaring the preferencesDataStore delegate once, on Context, makes every instance share
         * a single DataStore for that file name.
         */
        private val Context.settingsStore by androidx.datastore.preferences.preferencesDataStore(DataStoreNames.SETTINGS_STORE_NAME)
    }
}
