// Stand-in for a class of the image-loading library that LoadingView builds its loader from.
// Request statistics over a cache; it keeps the cache only.
package lib.media.image;

public class RequestStats {
    public final MemoryCache cache;

    public RequestStats(MemoryCache cache) {
        this.cache = cache;
    }
}
