// Stand-in for the Firebase Crashlytics handler that ServiceBridge registers (its whenAvailable lambda), declared only.
package app.bridge;

import lazyinit.Pending;

public final class ServiceBridgeCallback implements Pending.Handler {
    public ServiceBridgeCallback(ServiceBridge bridge) {
    }
}
