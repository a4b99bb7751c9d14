/*
 * Binds a code editor layout so that one click listener reaches its run button. The constructor
 * builds a seven-slot array of views, passes the accessory view, run button, editor and scroll
 * view to the base class, and invalidates. setClickListener records the listener, sets a dirty bit
 * and requests a rebind. executeBindings then consumes the bits under the lock and attaches a
 * cached forwarding proxy, or null, to the run button. The proxy is reused across rebinds and only
 * its target is swapped.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlania.java.components.common.views.AccessoryView;
import com.torlania.java.components.common.views.codehighlighter.CodeHighlighterEditText;

public final class CodeEditorBinding extends CodeEditorBindingBase {

    // Maps view ids to their index in the bindings array
    @Nullable
    public static final SparseIntArray viewIdIndex;

    static {
        // Ids map to slots 2 to 6; slots 0 and 1 are found by mapBindings through binding tags and
        // hold the root RelativeLayout and the run button.
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.scrollView, 2);
        viewIdIndex.put(react.development.crossplatform.appdevelopment.app.learn.coding.programming.web.ios.androidapp.R.id.eteditor,
                3);
        viewIdIndex.put(react.development.crossplatform.appdevelopment.app.learn.coding.programming.web.ios.androidapp.R.id.accessoryBar,
                4);
        viewIdIndex.put(react.development.crossplatform.appdevelopment.app.learn.coding.programming.web.ios.androidapp.R.id.parent_accessory_view,
                5);
        viewIdIndex.put(react.development.crossplatform.appdevelopment.app.learn.coding.programming.web.ios.androidapp.R.id.accessoryView,
                6);
    }

    /**
     * Bit 0x1 tracks the click listener and 0x2 a full invalidation; the initial -1 is overwritten
     * by invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;

    public CodeEditorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover indices 0 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdIndex));
    }

    private CodeEditorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AccessoryView) bindings[6]
                , (Button) bindings[1]
                , (CodeHighlighterEditText) bindings[3]
                , (ScrollView) bindings[2]
        );
        // Resets the tag of the bound button; the root layout's tag is reset on the next
        // statement.
        runButton.setTag(null);

        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first pass sets the button's listener even when no listener has been
        // supplied.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A plain assignment is enough because executeBindings tests both bits with one 0x3
            // mask.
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
        // Variable id 2 is routed to setClickListener and returns true; any other id is left alone
        // and reported as false.
        if (2 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setClickListener(@Nullable View.OnClickListener ClickListener) {
        // Only the dirty bit is updated under the lock; the listener reference itself is written
        // before it.
        this.mClickListener = ClickListener;
        synchronized (this) {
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
        synchronized (this) {
            // Taking and zeroing the bits in one locked step means a change arriving mid-bind
            // raises a new bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClickListenerProxy mClickListenerCodeEditorModelClickListener = null;
        View.OnClickListener clickListener = mClickListener;

        // Example: flags 0x1 after a listener change give 0x1 & 0x3 = 1, so the proxy is
        // refreshed; flags 0 skip all work.
        if ((dirtyFlags & 0x3L) != 0) {
            if (clickListener != null) {
                // The cached proxy is reused so the button keeps the same listener object across
                // rebinds.
                mClickListenerCodeEditorModelClickListener = mClickListenerOldValueClickListenerProxy;
                if (mClickListenerCodeEditorModelClickListener == null) {
                    mClickListenerCodeEditorModelClickListener = new ClickListenerProxy();
                    mClickListenerOldValueClickListenerProxy = mClickListenerCodeEditorModelClickListener;
                }
                mClickListenerCodeEditorModelClickListener.value = clickListener;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Receives null when no listener is set, which clears any earlier click handling on
            // the button.
            this.runButton
                    .setOnClickListener(mClickListenerCodeEditorModelClickListener);
        }
    }

    /**
     * Holds the proxy created on the first non-null listener so later passes can reuse it.
     */
    public ClickListenerProxy mClickListenerOldValueClickListenerProxy;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/

    // Forwards clicks to the currently bound listener
    public static final class ClickListenerProxy implements View.OnClickListener {
        public View.OnClickListener value;

        @Override
        public final void onClick(View view) {
            // Reached only while the proxy is attached, and executeBindings sets value before
            // attaching it.
            value.onClick(view);
        }
    }
}
