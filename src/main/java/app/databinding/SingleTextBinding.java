/*
 * Declares a binding that exposes one TextView, stored by the constructor after the root is passed
 * to ViewDataBinding with no observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class SingleTextBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final TextView textView;

    public SingleTextBinding(Object _bindingComponent, View _root
            , TextView textView) {
        super(_bindingComponent, _root, 0);
        this.textView = textView;
    }

}
