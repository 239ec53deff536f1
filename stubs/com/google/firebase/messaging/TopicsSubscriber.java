// Stand-in for Firebase Messaging's TopicsSubscriber, declared only.
package com.google.firebase.messaging;

public abstract class TopicsSubscriber {
    public interface TopicsStore {
        Object getNextTopicOperation();
    }

    public TopicsStore store;
    public boolean syncScheduledOrRunning;

    public abstract void syncWithDelaySecondsInternal(long delaySeconds);
}
