// Stand-in for Play services BaseGmsClient.BaseConnectionCallbacks (R8 name common.internal.b_2), declared only.
package com.google.android.gms.common.internal;

public interface b_2 {
}
