/*
 * Writes messages to android.util.Log and drops any whose priority is below the logLevel
 * threshold. Each overload picks the Log method by exact priority match, and only the
 * three-argument one warns when it is called off the main thread.
 */
package app.sdk.core.logging;

import android.util.Log;

import app.config.AppConfig;

import tech.sud.mgp.core.ISudLogger;

public class DefaultLogger implements ISudLogger {

    /**
     * Defaults to DEBUG, so VERBOSE messages are dropped; Log priorities rise from VERBOSE (2) to
     * ASSERT (7).
     */
    public int logLevel = Log.DEBUG;


    @Override
    public void log(int logLevel, String tag, String msg) {
        // Only reports the thread; the message is still written below.
        if (!AppConfig.isMainThread()) {
            Log.e("SudDefaultLoggerImpl", "please call in UI/Main Thread");
        }
        // With threshold WARN (5), an INFO (4) call fails 5 <= 4 and is dropped; ASSERT goes to
        // Log.e, and a priority matching no constant is ignored.
        if (Log.VERBOSE == logLevel && this.logLevel <= Log.VERBOSE) {
            Log.v(tag, msg);
        } else if (Log.DEBUG == logLevel && this.logLevel <= Log.DEBUG) {
            Log.d(tag, msg);
        } else if (Log.INFO == logLevel && this.logLevel <= Log.INFO) {
            Log.i(tag, msg);
        } else if (Log.WARN == logLevel && this.logLevel <= Log.WARN) {
            Log.w(tag, msg);
        } else if (Log.ERROR == logLevel && this.logLevel <= Log.ERROR) {
            Log.e(tag, msg);
        } else if (Log.ASSERT == logLevel && this.logLevel <= Log.ASSERT) {
            Log.e(tag, msg);
        }
    }

    @Override
    public void log(int logLevel, String tag, String msg, Throwable tr) {
        if (Log.VERBOSE == logLevel && this.logLevel <= Log.VERBOSE) {
            Log.v(tag, msg, tr);
        } else if (Log.DEBUG == logLevel && this.logLevel <= Log.DEBUG) {
            Log.d(tag, msg, tr);
        } else if (Log.INFO == logLevel && this.logLevel <= Log.INFO) {
            Log.i(tag, msg, tr);
        } else if (Log.WARN == logLevel && this.logLevel <= Log.WARN) {
            Log.w(tag, msg, tr);
        } else if (Log.ERROR == logLevel && this.logLevel <= Log.ERROR) {
            Log.e(tag, msg, tr);
        } else if (Log.ASSERT == logLevel && this.logLevel <= Log.ASSERT) {
            Log.e(tag, msg, tr);
        }
    }

    @Override
    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }
}
