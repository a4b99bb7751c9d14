package utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import image.BitmapLoadListener;
import image.ImageRequestOptions;

/**
 * Loads an image into a view through Glide and tells a listener the outcome.
 */
public final class ImageLoader {

    public final Context context;
    public RequestBuilder<Bitmap> request;

    private ImageLoader(Context context) {
        this.context = context;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    public ImageLoader asBitmap() {
        request = Glide.with(context).asBitmap();
        return this;
    }

    public ImageLoader load(String url) {
        request = request.load(url);
        return this;
    }

    public ImageLoader listener(BitmapLoadListener<Bitmap> listener) {
        request = request.listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                listener.onLoadFailed();
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                listener.onResourceReady(resource);
                return false;
            }
        });
        return this;
    }

    public ImageLoader diskCacheStrategy(DiskCacheStrategy strategy) {
        request = request.diskCacheStrategy(strategy);
        return this;
    }

    public ImageLoader transform(Transformation<Bitmap> transformation) {
        request = request.transform(transformation);
        return this;
    }

    public ImageLoader apply(ImageRequestOptions options) {
        request = request.placeholder(options.placeholder).error(options.error);
        return this;
    }

    public void into(ImageView view) {
        request.into(view);
    }
}
