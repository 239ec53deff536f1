// Stand-in for Firebase Crashlytics' AnalyticsEventLogger (events.EventSink), declared only.
package events;

public interface EventSink {
}
