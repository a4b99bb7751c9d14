/*
 * Declares what a single-button layout binding exposes: a bindable click listener slot and the
 * Button. The Button is stored after the root reaches ViewDataBinding with no observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

public abstract class ButtonBinding extends androidx.databinding.ViewDataBinding {

    @Bindable
    public View.OnClickListener clickHandler;
    @NonNull
    public final Button button;

    public ButtonBinding(Object _bindingComponent, View _root
            , Button button) {
        super(_bindingComponent, _root, 0);
        this.button = button;
    }

}
