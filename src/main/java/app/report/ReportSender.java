package app.report;

import app.sdk.core.logging.AppLogger;

/**
 * Sends reports. There is no report service in this app, so a report goes to the log.
 */
public class ReportSender {
    public static final String TAG = "ReportSender";

    public static void send(ReportEvent event) {
        AppLogger.logInfo(TAG, event.toJson().toString());
    }
}
