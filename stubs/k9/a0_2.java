// Stand-in for Firebase Messaging's TopicsSubscriber (R8 name k9.a0_2), declared only.
package k9;

public abstract class a0_2 {
    // TopicsStore; a() = getNextTopicOperation
    public interface TopicsStore {
        Object a();
    }

    public TopicsStore h;
    // syncScheduledOrRunning
    public boolean g;

    // syncWithDelaySecondsInternal
    public abstract void h(long delaySeconds);
}
