/*
 * Holds the graphic layout's launch button, image and description text as final fields set in the
 * constructor. It also keeps the bindable clickHandler, whose setter a concrete subclass supplies.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Base for the graphic layout. The launch button and the image take the bindable click handler.
 */
public abstract class GraphicBindingBase extends androidx.databinding.ViewDataBinding {

    @Bindable
    public View.OnClickListener clickHandler;
    @NonNull
    public final Button btnLaunchPathType;
    @NonNull
    public final ImageView img;
    @NonNull
    public final TextView tvDes;

    public GraphicBindingBase(Object _bindingComponent, View _root
            , Button btnLaunchPathType, ImageView img, TextView tvDes) {
        // The 0 is the count of local observable fields; this layout binds none.
        super(_bindingComponent, _root, 0);
        this.btnLaunchPathType = btnLaunchPathType;
        this.img = img;
        this.tvDes = tvDes;
    }

    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

}
