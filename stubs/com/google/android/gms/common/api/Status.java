// Stand-in for Play services Status, declared only.
package com.google.android.gms.common.api;

public final class Status {
}
