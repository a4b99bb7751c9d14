/*
 * Declares what a binding exposes for a layout with an icon, a ProgressBar and three text views,
 * plus a bindable click listener. The constructor stores each view once in a final field. The
 * listener is set through setClickHandler, which concrete subclasses implement.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class DiscountBinding extends androidx.databinding.ViewDataBinding {

    @Bindable
    public View.OnClickListener clickHandler;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final TextView discountText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView timeText;

    public DiscountBinding(Object _bindingComponent, View _root
            , ImageView icon, ProgressBar progress, TextView discountText, TextView nameText, TextView timeText) {
        super(_bindingComponent, _root, 0);
        this.icon = icon;
        this.progress = progress;
        this.discountText = discountText;
        this.nameText = nameText;
        this.timeText = timeText;
    }

    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

}
