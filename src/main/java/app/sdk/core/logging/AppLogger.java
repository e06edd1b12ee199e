/*
 * Static facade that tags each message with an android.util.Log priority and forwards it to the
 * shared logger, which starts as a DefaultLogger. Assigning another ISudLogger to it redirects
 * every call made here.
 */
package app.sdk.core.logging;

import android.util.Log;

import tech.sud.mgp.core.ISudLogger;

public class AppLogger {
    public static ISudLogger logger = new DefaultLogger();

    public static void logDebug(String logTag, String msg) {
        logger.log(Log.DEBUG, logTag, msg);
    }
    
    public static void logErrorWithThrowable(String logTag, String msg, Throwable e) {
        logger.log(Log.ERROR, logTag, msg, e);
    }

    public static void logInfo(String logTag, String msg) {
        logger.log(Log.INFO, logTag, msg);
    }

    public static void logError(String logTag, String msg) {
        logger.log(Log.ERROR, logTag, msg);
    }
    
    public static void logVerbose(String logTag, String msg) {
        logger.log(Log.VERBOSE, logTag, msg);
    }
}
