// Stand-in for Firebase Crashlytics' UnavailableAnalyticsEventLogger (events.DefaultEventSink): logs nothing.
package events;

public final class DefaultEventSink implements EventSink {
}
