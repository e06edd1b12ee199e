// Stand-in for a class of the image-loading library that LoadingView builds its loader from.
// The memory cache, with its size in bytes.
package lib.media.image;

public class MemoryCache {
    public final int maxSize;

    public MemoryCache(int maxSize) {
        this.maxSize = maxSize;
    }
}
