/*
 * Both static methods ignore logger, extra, mask and marker, and pass tag, message and throwable
 * straight to Log.w or Log.d. A null throwable logs the message alone.
 */
package logging;

import android.util.Log;

/** Logs through android.util.Log, in the static forms Kotlin compiles for defaulted arguments. */
public class Logger {
    public static void warn(Logger logger, String tag, String msg, Throwable throwable, Object extra, int mask,
                            Object marker) {
        Log.w(tag, msg, throwable);
    }

    public static void debug$default(Logger logger, String tag, String msg, Throwable throwable, Object extra,
                                     int mask, Object marker) {
        Log.d(tag, msg, throwable);
    }
}
