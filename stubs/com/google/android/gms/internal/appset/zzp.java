// Stand-in for the Play services appset client owner zzp, declared only.
package com.google.android.gms.internal.appset;

public final class zzp {
}
