/*
 * Static pass-throughs to android.util.Log at debug and error level; the class cannot be
 * instantiated.
 */
package logging;

import android.util.Log;

/** The camera code's log: debug notes and errors under a tag. */
public final class Logger {
    private Logger() {
    }

    public static void debug(final String tag, final String message) {
        Log.d(tag, message);
    }

    public static void error(final String tag, final String message) {
        Log.e(tag, message);
    }
}
