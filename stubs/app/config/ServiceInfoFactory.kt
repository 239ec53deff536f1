// Stand-in for Firebase Sessions' SessionEvents.getApplicationInfo (app.config.ServiceInfoFactory), declared only.
package app.config

import com.google.firebase.FirebaseApp

class ServiceInfo

object ServiceInfoFactory {
    fun create(firebaseApp: FirebaseApp): ServiceInfo = ServiceInfo()
}
