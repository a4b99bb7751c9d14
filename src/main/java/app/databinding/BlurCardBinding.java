/*
 * Binds a blur card layout to a single click listener through the data binding runtime. The
 * constructor maps the inflated hierarchy into an eight-slot array, hands the typed views to the
 * base class and marks everything dirty. Setting the listener raises a dirty bit and requests a
 * rebind. executeBindings then reads and clears the bits under the instance lock and attaches one
 * shared forwarding proxy to the retry button and the graphic view. The proxy is created once, and
 * later rebinds only replace its target.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import eightbitlab.com.blurview.BlurView;

import react.development.crossplatform.appdevelopment.app.learn.coding.programming.web.ios.androidapp.R;

public final class BlurCardBinding extends BlurCardBindingBase {

    // Maps view ids to their index in the bindings array
    @Nullable
    public static final SparseIntArray viewIdIndex;

    static {
        // Only indices 3 to 7 come from view ids; mapBindings fills slots 0 to 2 from the views'
        // binding tags, and the constructor casts those slots directly.
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.tvTitle, 3);
        viewIdIndex.put(R.id.ivGraphic, 4);
        viewIdIndex.put(R.id.llDesc, 5);
        viewIdIndex.put(R.id.progressBar, 6);
        viewIdIndex.put(R.id.blurViewMain, 7);
    }

    /**
     * Bit 0x1 marks a changed click listener and 0x2 a full invalidation; the starting value of -1
     * is replaced with 0x2 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public BlurCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull final View root) {
        // Size 8 is the highest index used, 7, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdIndex));
    }

    private BlurCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (BlurView) bindings[7]
                , (Button) bindings[2]
                , (FrameLayout) bindings[0]
                , (ImageView) bindings[1]
                , (LottieAnimationView) bindings[4]
                , (LinearLayout) bindings[5]
                , (ProgressBar) bindings[6]
                , (TextView) bindings[3]
        );
        // Resets the tags of the views that received bindings, together with the root container's
        // tag below.
        retryButton.setTag(null);
        cardLayout.setTag(null);
        graphicView.setTag(null);
        setRootTag(root);
        // Guarantees the first executeBindings pass sees the 0x2 bit and sets the views' listeners
        // even if no listener was ever supplied.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, but the 0x3 mask in executeBindings covers both bits, so a
            // dropped listener bit still gets rebound.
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
        // Only variable id 2 is handled, and a value that is not a listener makes the cast throw
        // ClassCastException; any other id returns false so the caller knows it was ignored.
        if (2 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setClickListener(@Nullable View.OnClickListener ClickListener) {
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
            // Reading and clearing happen together under the lock, so a listener set while binding
            // raises a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClickListenerProxy mClickListenerBlurCardModelClickListener = null;
        View.OnClickListener clickListener = mClickListener;

        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 = 2, so this runs;
        // after only setClickListener they are 0x1, also non-zero.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null listener leaves the proxy null, so both views have their click listeners
            // removed.
            if (clickListener != null) {
                // Reusing the cached proxy keeps the object attached on an earlier pass, and only
                // its target changes.
                mClickListenerBlurCardModelClickListener = mClickListenerOldValueClickListenerProxy;
                if (mClickListenerBlurCardModelClickListener == null) {
                    mClickListenerBlurCardModelClickListener = new ClickListenerProxy();
                    mClickListenerOldValueClickListenerProxy = mClickListenerBlurCardModelClickListener;
                }
                mClickListenerBlurCardModelClickListener.value = clickListener;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.retryButton
                    .setOnClickListener(mClickListenerBlurCardModelClickListener);
            this.graphicView
                    .setOnClickListener(mClickListenerBlurCardModelClickListener);
        }
    }

    /**
     * Created lazily on the first non-null listener and kept for the life of the binding.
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
            // value is assigned in executeBindings before the proxy is attached, and a null
            // listener attaches null rather than this proxy.
            value.onClick(view);
        }
    }
}
