package transform;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.FitCenter;

/**
 * How certificate images are loaded.
 */
public final class ImageTransform {

    /** A certificate is created anew at the same link, so it is never taken from the disk cache. */
    public static final DiskCacheStrategy CACHE_STRATEGY = DiskCacheStrategy.NONE;

    /** The whole certificate shows inside its view. */
    public static final Transformation<Bitmap> DEFAULT = new FitCenter();
}
