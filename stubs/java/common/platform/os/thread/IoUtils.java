// Stand-in for the engine's thread helper common.platform.os.thread.IoUtils (outside code, not bundled).
// It only tells whether the caller runs on the main (UI) thread.
package common.platform.os.thread;

import android.os.Looper;

public class IoUtils {
    public static boolean isOnUiThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
