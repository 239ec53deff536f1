// Stand-in for Firebase Sessions' SettingsProvider (app.settings.SettingsSource), declared only.
package app.settings

interface SettingsSource {
    fun fetchSamplingRate(): Double?

    suspend fun sync()
}
