// Stand-in for a class of the image-loading library that LoadingView builds its loader from.
// Runs the loader's requests; here it only keeps its parts.
package lib.media.image;

import android.content.Context;
import android.os.Handler;

public class Dispatcher {
    public final Context context;
    public final LoaderExecutor executor;
    public final Handler mainHandler;
    public final HttpDownloader downloader;
    public final MemoryCache cache;
    public final RequestStats stats;

    public Dispatcher(Context context, LoaderExecutor executor, Handler mainHandler, HttpDownloader downloader,
                      MemoryCache cache, RequestStats stats) {
        this.context = context;
        this.executor = executor;
        this.mainHandler = mainHandler;
        this.downloader = downloader;
        this.cache = cache;
        this.stats = stats;
    }
}
