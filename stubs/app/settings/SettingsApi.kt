// Stand-in for Firebase Sessions' RemoteSettingsFetcher (app.settings.SettingsApi), declared only.
package app.settings

import app.config.ServiceInfo
import kotlin.coroutines.CoroutineContext

class SettingsApi(service: ServiceInfo, blockingDispatcher: CoroutineContext)
