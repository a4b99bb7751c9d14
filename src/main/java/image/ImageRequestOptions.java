package image;

/**
 * The drawables ImageLoader shows while the image loads and when it fails.
 */
public class ImageRequestOptions {

    public int placeholder;
    public int error;

    public ImageRequestOptions placeholder(int drawable) {
        placeholder = drawable;
        return this;
    }

    public ImageRequestOptions error(int drawable) {
        error = drawable;
        return this;
    }
}
