// Stand-in for a class of the image-loading library that LoadingView builds its loader from.
// A request for one image; into() records the target but fetches nothing.
package lib.media.image;

import android.net.Uri;
import android.widget.ImageView;

public class ImageRequest {
    public final ImageLoader loader;
    public final Uri uri;
    public final int resourceId;
    public ImageView target;

    public ImageRequest(ImageLoader loader, Uri uri, int resourceId) {
        this.loader = loader;
        this.uri = uri;
        this.resourceId = resourceId;
    }

    public void into(ImageView target, Object callback) {
        this.target = target;
    }
}
