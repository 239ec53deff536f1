// Stand-in for Play services RemoteCall, declared only: a call on a client that completes a task source.
package com.google.android.gms.common.api.internal;

public interface RemoteCall {
    void accept(Object client, Object taskSource);
}
