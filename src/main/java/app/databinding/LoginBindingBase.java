package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

/**
 * Base for the login layout. The button and the skip text take the bindable click handler.
 */
public abstract class LoginBindingBase extends androidx.databinding.ViewDataBinding {

    @Bindable
    public View.OnClickListener clickHandler;
    @NonNull
    public final Button button;
    @NonNull
    public final TextView txtSkip;

    public LoginBindingBase(Object _bindingComponent, View _root
            , Button button, TextView txtSkip) {
        super(_bindingComponent, _root, 0);
        this.button = button;
        this.txtSkip = txtSkip;
    }

}
