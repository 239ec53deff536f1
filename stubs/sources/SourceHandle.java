// Stand-in for Firebase Crashlytics' BreadcrumbSource (sources.SourceHandle), declared only.
package sources;

public interface SourceHandle {
}
