/*
 * Binds a locked content screen that has views but no data-driven bindings. The constructor maps
 * fourteen views but hands none to the base class and only resets the root's tag. The click
 * listener variable is accepted but never stored, so executeBindings has nothing to apply and just
 * clears the dirty bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import react.development.crossplatform.appdevelopment.app.learn.coding.programming.web.ios.androidapp.R;

public final class LockedContentBinding extends LockedContentBindingBase {

    // Maps view ids to their index in the bindings array
    @Nullable
    public static final SparseIntArray viewIdIndex;

    static {
        // Ids fill slots 1 to 13; slot 0 is the root CoordinatorLayout, found through its binding
        // tag.
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.tvTitle, 1);
        viewIdIndex.put(R.id.ivLock, 2);
        viewIdIndex.put(R.id.tvDesc, 3);
        viewIdIndex.put(R.id.progress, 4);
        viewIdIndex.put(R.id.llPricing, 5);
        viewIdIndex.put(R.id.tvActualPrice, 6);
        viewIdIndex.put(R.id.tvCutPrice, 7);
        viewIdIndex.put(R.id.llDiscount, 8);
        viewIdIndex.put(R.id.tvDiscountPercentage, 9);
        viewIdIndex.put(R.id.tvDiscountDays, 10);
        viewIdIndex.put(R.id.btnUnlockNow, 11);
        viewIdIndex.put(R.id.flOr, 12);
        viewIdIndex.put(R.id.btnGetPro, 13);
    }

    /**
     * Starts at -1 and is set to 0x2 by invalidateAll, which keeps hasPendingBindings true until
     * the first pass.
     */
    public long mDirtyFlags = -1L;

    public LockedContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots cover indices 0 to 13.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, viewIdIndex));
    }

    private LockedContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);

        ((CoordinatorLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a pass, which here only clears the flags.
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
        // Returns true for id 2 even though nothing is stored, and a non-listener value still
        // fails the cast.
        if (2 == variableId) {
            // The listener is accepted but not bound to any view in this layout
            View.OnClickListener clickListener = (View.OnClickListener) variable;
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
        synchronized (this) {
            // Clearing the flags is all that is needed to make hasPendingBindings report false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
}
