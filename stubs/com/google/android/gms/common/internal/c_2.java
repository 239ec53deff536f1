// Stand-in for Play services BaseGmsClient.BaseOnConnectionFailedListener (R8 name common.internal.c_2), declared only.
package com.google.android.gms.common.internal;

public interface c_2 {
}
