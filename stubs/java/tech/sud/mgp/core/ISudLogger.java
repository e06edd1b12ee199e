// Stand-in for the mini-game engine's logger interface (tech.sud.mgp.core.ISudLogger).
// It only declares the calls that DefaultLogger implements and AppLogger makes.
package tech.sud.mgp.core;

public interface ISudLogger {
    void log(int logLevel, String tag, String msg);

    void log(int logLevel, String tag, String msg, Throwable tr);

    void setLogLevel(int logLevel);
}
