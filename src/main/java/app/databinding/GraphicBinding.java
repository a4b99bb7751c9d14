/*
 * Binds a layout holding a Button, an ImageView and a TextView, and sends one click handler to the
 * btnLaunchPathType and img views. Setters mark bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock and reapplies the listener
 * through one reused ClickDelegate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import react.development.crossplatform.appdevelopment.app.learn.coding.programming.web.ios.androidapp.R;

public final class GraphicBinding extends GraphicBindingBase {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Only slots 3 and 4 come from view ids; slots 0 to 2 are tag-located views, whose tags
        // the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivGraphic, 3);
        sViewsWithIds.put(R.id.tvDes, 4);
    }

    public ClickDelegate mClickHandlerClickDelegate;

    public GraphicBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover indices 0 through 4, the highest being R.id.tvDes at 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5,
                null, sViewsWithIds));
    }

    private GraphicBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Button) bindings[1], (ImageView) bindings[2],
                (TextView) bindings[4]);
        this.btnLaunchPathType.setTag(null);
        this.img.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 so the first pass applies the current
        // handler to both views.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 2 routes to setClickHandler; every other id returns false so a caller can tell the
        // variable was not taken.
        if (2 == variableId) {
            setClickHandler((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setClickHandler(@Nullable View.OnClickListener ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized (this) {
            // Bit 0x1 marks the handler as changed; OR keeps a pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying then zeroing the flags under the lock lets a concurrent setter start a fresh
        // rebind rather than lose its change.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickHandler = this.clickHandler;
        ClickDelegate clickHandlerClickDelegate = null;


        // Example: after setClickHandler(h), dirtyFlags is 0x1 and 0x1 & 0x3 = 1. The delegate is
        // therefore created once and afterwards only retargeted to h.
        if (((dirtyFlags & 0x3) != 0) && (clickHandler != null)) {

            clickHandlerClickDelegate = mClickHandlerClickDelegate;

            if (clickHandlerClickDelegate == null) {
                clickHandlerClickDelegate = new ClickDelegate();
                mClickHandlerClickDelegate = clickHandlerClickDelegate;
            }

            clickHandlerClickDelegate.value = clickHandler;
        }
        // A null handler reaches here with a null delegate, clearing both views' listeners.
        if ((dirtyFlags & 0x3) != 0) {
            this.btnLaunchPathType.setOnClickListener(clickHandlerClickDelegate);
            this.img.setOnClickListener(clickHandlerClickDelegate);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null
    flag mapping end*/

    public static final class ClickDelegate implements View.OnClickListener {
        public View.OnClickListener value;

        @Override
        public final void onClick(View view) {
            value.onClick(view);
        }
    }
}
