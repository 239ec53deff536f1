/*
 * Starts with a default event sink, a disabled breadcrumb source and an empty listener list, then
 * registers a callback holding this bridge with the pending value's onAvailable.
 */
package app.bridge;

import pendingimpl.PendingValue;

import java.util.ArrayList;

import sources.DisabledBreadcrumbSource;

public final class ServiceBridge {
	public volatile events.EventSink eventSink;
	public volatile sources.SourceHandle source;
	public final ArrayList listeners;

	public ServiceBridge(lazyinit.Pending pending) {
		this.eventSink = new events.DefaultEventSink();
		this.source = new DisabledBreadcrumbSource();
		this.listeners = new ArrayList<>();
		((PendingValue) pending).onAvailable(new ServiceBridgeCallback(this));
	}
}
