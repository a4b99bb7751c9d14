/*
 * Binds a lifetime offer screen so that three of its buttons share one click listener. The
 * constructor maps nineteen views, passes fourteen of them to the base class and invalidates.
 * setClickListener stores the listener, sets a dirty bit and asks for a rebind. executeBindings
 * snapshots and clears the bits under the lock, refreshes a single cached proxy, and attaches it,
 * or null, to the buy, close and upgrade buttons. Views found only by id, such as the header text
 * and timer, get no bindings here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import eightbitlab.com.blurview.BlurView;

import react.development.crossplatform.appdevelopment.app.learn.coding.programming.web.ios.androidapp.R;

public final class LifetimeOfferBinding extends LifetimeOfferBindingBase {

    // Maps view ids to their index in the bindings array
    @Nullable
    public static final SparseIntArray viewIdIndex;

    static {
        // Ids fill slots 4 to 18; mapBindings locates slots 0 to 3 from binding tags, and the
        // constructor casts them as the root FrameLayout, two buttons and an image view.
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.llMain, 4);
        viewIdIndex.put(R.id.tvTop, 5);
        viewIdIndex.put(R.id.lottieView, 6);
        viewIdIndex.put(R.id.rvItems, 7);
        viewIdIndex.put(R.id.progressBar, 8);
        viewIdIndex.put(R.id.llLifetime, 9);
        viewIdIndex.put(R.id.flTimer, 10);
        viewIdIndex.put(R.id.progressTime, 11);
        viewIdIndex.put(R.id.llTimer, 12);
        viewIdIndex.put(R.id.tvTimer, 13);
        viewIdIndex.put(R.id.llPrice, 14);
        viewIdIndex.put(R.id.tvTag, 15);
        viewIdIndex.put(R.id.tvLifetimeCutPrice, 16);
        viewIdIndex.put(R.id.tvLifetimePrice, 17);
        viewIdIndex.put(R.id.blur_view, 18);
    }

    /**
     * Bit 0x1 means the listener changed and 0x2 means everything must be rebound; -1 only lasts
     * until the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public LifetimeOfferBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nineteen slots cover indices 0 to 18.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, viewIdIndex));
    }

    private LifetimeOfferBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4, 6, 10, 12 and 14 are mapped by id but not passed on, so no field references
        // them.
        super(bindingComponent, root, (BlurView) bindings[18]
                , (Button) bindings[1]
                , (FrameLayout) bindings[0]
                , (AppCompatImageView) bindings[3]
                , (LinearLayout) bindings[9]
                , (ProgressBar) bindings[8]
                , (ProgressBar) bindings[11]
                , (RecyclerView) bindings[7]
                , (TextView) bindings[2]
                , (TextView) bindings[16]
                , (TextView) bindings[17]
                , (TextView) bindings[15]
                , (TextView) bindings[13]
                , (TextView) bindings[5]
        );
        // Resets the tags of the views that receive bindings.
        buyButton.setTag(null);
        blurView.setTag(null);
        closeButton.setTag(null);
        upgradeButton.setTag(null);
        setRootTag(root);
        // Ensures the first pass runs with bit 0x2 and sets all three buttons' listeners.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; the combined 0x3 test in executeBindings still picks up any
            // listener change.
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
        // Id 2 is the only variable this layout accepts, and a non-listener value fails the cast;
        // other ids return false.
        if (2 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        // The lock guards only the flag update; the listener field is assigned just before it.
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
            // Snapshot and reset are done under one lock, so a listener set during binding leaves
            // a bit for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClickListenerProxy mClickListenerLifeTimeModelClickListener = null;
        View.OnClickListener clickListener = mClickListener;

        // Example: a fresh binding holds 0x2, and 0x2 & 0x3 = 2, so this branch runs even with no
        // listener set.
        if ((dirtyFlags & 0x3L) != 0) {
            if (clickListener != null) {
                // Reusing the cached proxy keeps the three buttons pointing at one object whose
                // target is swapped.
                mClickListenerLifeTimeModelClickListener = mClickListenerOldValueClickListenerProxy;
                if (mClickListenerLifeTimeModelClickListener == null) {
                    mClickListenerLifeTimeModelClickListener = new ClickListenerProxy();
                    mClickListenerOldValueClickListenerProxy = mClickListenerLifeTimeModelClickListener;
                }
                mClickListenerLifeTimeModelClickListener.value = clickListener;
            }
        }
        // All three buttons get the same proxy, or null when no listener is set, so the listener
        // must tell them apart by the clicked view.
        if ((dirtyFlags & 0x3L) != 0) {
            this.buyButton
                    .setOnClickListener(mClickListenerLifeTimeModelClickListener);
            this.closeButton
                    .setOnClickListener(mClickListenerLifeTimeModelClickListener);
            this.upgradeButton
                    .setOnClickListener(mClickListenerLifeTimeModelClickListener);
        }
    }

    /**
     * Created on the first non-null listener and shared by every later pass.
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
            // The proxy is attached only after executeBindings has set value to a non-null
            // listener.
            value.onClick(view);
        }
    }
}
