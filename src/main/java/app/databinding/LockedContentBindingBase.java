package app.databinding;

import android.view.View;

/**
 * Base for the locked content layout, which exposes no views.
 */
public abstract class LockedContentBindingBase extends androidx.databinding.ViewDataBinding {

    public LockedContentBindingBase(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }

}
