// Stand-in for Play services RemoteCall (R8 name common.api.internal.q_2), declared only: a call on a client that completes a task source.
package com.google.android.gms.common.api.internal;

public interface q_2 {
    void accept(Object client, Object taskSource);
}
