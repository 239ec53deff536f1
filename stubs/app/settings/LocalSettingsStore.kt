// Stand-in for Firebase Sessions' LocalOverrideSettings (app.settings.LocalSettingsStore): no local override is set.
package app.settings

import android.content.Context

class LocalSettingsStore(context: Context) : SettingsSource {
    override fun fetchSamplingRate(): Double? = null

    override suspend fun sync() {}
}
