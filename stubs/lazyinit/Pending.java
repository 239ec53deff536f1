// Stand-in for Firebase's Deferred (lazyinit.Pending), declared only; Handler = its DeferredHandler.
package lazyinit;

public interface Pending {
    interface Handler {
    }
}
