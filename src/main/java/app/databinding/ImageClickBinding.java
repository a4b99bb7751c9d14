/*
 * Declares the exposed parts of a binding whose layout has a FrameLayout and an
 * AppCompatImageView, plus a bindable click listener that concrete subclasses set through the
 * abstract setClickHandler.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;

public abstract class ImageClickBinding extends androidx.databinding.ViewDataBinding {

    @Bindable
    public View.OnClickListener clickHandler;
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final AppCompatImageView image;

    public ImageClickBinding(Object _bindingComponent, View _root
            , FrameLayout frame, AppCompatImageView image) {
        super(_bindingComponent, _root, 0);
        this.frame = frame;
        this.image = image;
    }

    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

}
