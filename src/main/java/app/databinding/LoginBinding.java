/*
 * Binds a layout with a Button, a TextView (txtSkip) and a RelativeLayout, sending one click
 * handler to both the button and txtSkip. setVariable stores the handler itself, sets bit 0x1 and
 * requests a rebind. executeBindings clears the flags under the lock and reapplies the listener
 * through one reused ClickDelegate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import react.development.crossplatform.appdevelopment.app.learn.coding.programming.web.ios.androidapp.R;

public final class LoginBinding extends LoginBindingBase {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 3 to 6 are located by view id; slots 0 to 2 are located by binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txt_username, 3);
        sViewsWithIds.put(R.id.txt_tag_discount, 4);
        sViewsWithIds.put(R.id.img_login, 5);
        sViewsWithIds.put(R.id.progress_sync, 6);
    }

    public ClickDelegate mClickHandlerClickDelegate;

    public LoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, indices 0 through 6, matching the highest entry progress_sync at 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7,
                null, sViewsWithIds));
    }

    private LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The Button at slot 1 and the TextView at slot 2 are the only views handed to the base.
        super(bindingComponent, root, (Button) bindings[1], (TextView) bindings[2]);
        this.button.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.txtSkip.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x2, scheduling a first bind.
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
        // Id 2 is handled inline. The field is written first, then bit 0x1 is set under the lock,
        // so executeBindings, which reads the field after clearing flags, sees the new value.
        if (2 == variableId) {
            this.clickHandler = (View.OnClickListener) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            // Observers of property 2 are told before the rebind is scheduled; the views change
            // only later, in executeBindings.
            notifyPropertyChanged(2);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot-and-clear is atomic, so a handler set during binding leaves its own bit for
        // the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickHandler = this.clickHandler;
        ClickDelegate clickHandlerClickDelegate = null;


        // Example: right after construction dirtyFlags is 0x2, and 0x2 & 0x3 = 2, so a non-null
        // handler already set gets wrapped on the first pass.
        if (((dirtyFlags & 0x3) != 0) && (clickHandler != null)) {

            clickHandlerClickDelegate = mClickHandlerClickDelegate;

            if (clickHandlerClickDelegate == null) {
                clickHandlerClickDelegate = new ClickDelegate();
                mClickHandlerClickDelegate = clickHandlerClickDelegate;
            }

            clickHandlerClickDelegate.value = clickHandler;
        }
        // Without a handler the delegate stays null and both views lose any earlier listener.
        if ((dirtyFlags & 0x3) != 0) {
            this.button.setOnClickListener(clickHandlerClickDelegate);
            this.txtSkip.setOnClickListener(clickHandlerClickDelegate);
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
