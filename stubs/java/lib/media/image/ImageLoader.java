// Stand-in for a class of the image-loading library that LoadingView builds its loader from.
// Here it only keeps what it is built with; no image is fetched.
package lib.media.image;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class ImageLoader {
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    public static volatile ImageLoader instance;

    /** Changes a request before it runs; DEFAULT leaves it as it is. */
    public interface Transformer {
        Transformer DEFAULT = request -> request;

        ImageRequest transform(ImageRequest request);
    }

    public final Context context;
    public final Dispatcher dispatcher;
    public final MemoryCache cache;
    public final Transformer transformer;
    public final RequestStats stats;

    public ImageLoader(Context context, Dispatcher dispatcher, MemoryCache cache, Object listener,
                       Transformer transformer, Object handlers, RequestStats stats, Object config,
                       boolean indicatorsEnabled, boolean loggingEnabled) {
        this.context = context;
        this.dispatcher = dispatcher;
        this.cache = cache;
        this.transformer = transformer;
        this.stats = stats;
    }
}
