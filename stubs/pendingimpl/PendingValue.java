// Stand-in for Firebase's OptionalProvider (pendingimpl.PendingValue), declared only: onAvailable = whenAvailable.
package pendingimpl;

import lazyinit.Pending;

public abstract class PendingValue implements Pending {
    public abstract void onAvailable(Pending.Handler handler);
}
