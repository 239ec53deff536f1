// Stand-in for Firebase Crashlytics' DisabledBreadcrumbSource, declared only.
package sources;

public final class DisabledBreadcrumbSource implements SourceHandle {
}
