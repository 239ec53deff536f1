package a0;

import android.util.Log;

/**
 * The ad code's log line: prefix + value under tag.
 */
public final class d0_2 {

    public static void v(String prefix, String value, String tag) {
        Log.d(tag, prefix + value);
    }
}
