// Stand-in for a class of the image-loading library that LoadingView builds its loader from.
// Helpers for the loader's cache folder and memory cache size.
package lib.media.image;

import android.content.Context;

import java.io.File;

public class Utils {
    public static File createCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "image-cache");
        dir.mkdirs();
        return dir;
    }

    /** An eighth of the heap the process may use. */
    public static int calculateCacheSize(Context context) {
        return (int) (Runtime.getRuntime().maxMemory() / 8);
    }
}
