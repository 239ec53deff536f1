// Stand-in for Firebase Performance's RemoteConfigManager, declared only: a/b are its fetch success/failure handlers.
package com.google.firebase.perf.config;

public final class RemoteConfigManager {
    public static void a(RemoteConfigManager manager, Boolean activated) {
    }

    public static void b(RemoteConfigManager manager, Exception exception) {
    }
}
