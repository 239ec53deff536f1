// Stand-in for Firebase Messaging's TopicsSubscriber (R8 name k9.a0_2), declared only: no topics are synced here.
package k9;

public final class a0_2 {
    // TopicsStore
    public static final class TopicsStore {
        // getNextTopicOperation: there are none
        public Object a() {
            return null;
        }
    }

    public final TopicsStore h = new TopicsStore();
    // syncScheduledOrRunning
    public boolean g;

    // syncWithDelaySecondsInternal
    public void h(long delaySeconds) {
    }
}
