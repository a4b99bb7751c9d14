/*
 * Binds a quiz pager layout whose views are exposed through the base class but which has no
 * variables. Construction maps four views, resets the root's tag and invalidates. Rebinding only
 * clears the single dirty bit, so hasPendingBindings is true from construction until the first
 * executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlania.java.custom.view.PageIndicatorQuizView;

import react.development.crossplatform.appdevelopment.app.learn.coding.programming.web.ios.androidapp.R;

public final class QuizPagerBinding extends QuizPagerBindingBase {

    // Maps view ids to their index in the bindings array
    @Nullable
    public static final SparseIntArray viewIdIndex;

    static {
        // Ids fill slots 1 to 3; slot 0 is the root LinearLayout, found through its binding tag.
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.toolbar_menu_back, 1);
        viewIdIndex.put(R.id.layout_indicator, 2);
        viewIdIndex.put(R.id.layout_component, 3);
    }

    public long mDirtyFlags = -1L;

    public QuizPagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots cover indices 0 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdIndex));
    }

    private QuizPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[3]
                , (PageIndicatorQuizView) bindings[2]
                , (ImageView) bindings[1]
        );

        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // One bit is enough because invalidation is the only state this binding tracks.
            mDirtyFlags = 0x1L;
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
        // Reports true for any id without keeping the value, so callers cannot detect an unknown
        // variable.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clears the flag so hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
