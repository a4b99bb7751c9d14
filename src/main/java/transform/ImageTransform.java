package transform;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * How certificate images are loaded.
 */
public final class ImageTransform {

    /** A certificate is created anew at the same link, so it is never taken from the disk cache. */
    public static final DiskCacheStrategy CACHE_STRATEGY = DiskCacheStrategy.NONE;
}
