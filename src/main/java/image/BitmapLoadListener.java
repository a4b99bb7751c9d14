package image;

/**
 * Told when ImageLoader has loaded the image, or could not.
 */
public interface BitmapLoadListener<T> {

    void onResourceReady(Object resource);

    void onLoadFailed();
}
