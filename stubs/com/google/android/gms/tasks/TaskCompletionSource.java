// Stand-in for Play services tasks TaskCompletionSource, declared only: only the appset internals hold one.
package com.google.android.gms.tasks;

public final class TaskCompletionSource {
}
