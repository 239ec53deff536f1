// Stand-in for UMP FormError; the stand-in consent never fails, so nothing makes one.
package com.google.android.ump;

public final class FormError {
}
