// Stand-in for a class of the image-loading library that LoadingView builds its loader from.
// The HTTP downloader with its cache folder; nothing is downloaded here.
package lib.media.image;

import java.io.File;

public class HttpDownloader {
    public final File cacheDir;

    public HttpDownloader(File cacheDir) {
        this.cacheDir = cacheDir;
    }
}
