// Stand-in for Firebase Sessions' DataStore file names (app.config.DataStoreNames).
package app.config

object DataStoreNames {
    const val SETTINGS_STORE_NAME = "firebase_session_settings"
}
