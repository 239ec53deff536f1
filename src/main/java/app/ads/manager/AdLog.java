package app.ads.manager;

import android.util.Log;

/**
 * The ad code's log line: prefix + value under tag.
 */
public final class AdLog {

    /**
     * The prefix is joined as is, so it carries its own trailing separator.
     */
    public static void log(String prefix, String value, String tag) {
        Log.d(tag, prefix + value);
    }
}
