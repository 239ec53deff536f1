// Stand-in for Play services RemoteCall (R8 name common.api.internal.q_2): a call on a client that completes a task source.
package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

public interface q_2<A, R> {
    void accept(A client, R taskSource) throws RemoteException;
}
