/*
 * Binds a layout with a BlurView, a CircleImageView, two ImageViews, two RecyclerViews, a
 * NestedScrollView and several text views, sending one click handler to imgBack and imgEditAvatar.
 * setClickHandler and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings
 * takes and clears those bits under the object lock and reapplies the listener through one reused
 * ClickDelegate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torlania.java.custom.view.CircleImageView;

import eightbitlab.com.blurview.BlurView;

import react.development.crossplatform.appdevelopment.app.learn.coding.programming.web.ios.androidapp.R;

public final class ProfileBindingImpl extends ProfileBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 3 to 15 are located by view id and slots 0 to 2 by binding tag. The scrollView id
        // is taken from the constraintlayout library's R class rather than the app's.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(androidx.constraintlayout.widget.R.id.scrollView, 3);
        sViewsWithIds.put(R.id.img_avatar, 4);
        sViewsWithIds.put(R.id.txt_user_name, 5);
        sViewsWithIds.put(R.id.txt_edit_profile, 6);
        sViewsWithIds.put(R.id.viewDivider, 7);
        sViewsWithIds.put(R.id.ivCertificate, 8);
        sViewsWithIds.put(R.id.recycler_certificates, 9);
        sViewsWithIds.put(R.id.llCertificateAchieved, 10);
        sViewsWithIds.put(R.id.tvAchievedCertificatesCount, 11);
        sViewsWithIds.put(R.id.tvTotalCertificatesCount, 12);
        sViewsWithIds.put(R.id.recycler_languages, 13);
        sViewsWithIds.put(R.id.progress_sync, 14);
        sViewsWithIds.put(R.id.blur_view, 15);
    }

    public ClickDelegate mClickHandlerClickDelegate;

    public ProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots cover indices 0 through 15, the highest being blur_view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16,
                null, sViewsWithIds));
    }

    private ProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order; for example, slot 15 comes first as
        // the BlurView and slot 2 second as a FrameLayout. A cast that disagrees with the inflated
        // view's class throws ClassCastException here.
        super(bindingComponent, root, (BlurView) bindings[15], (FrameLayout) bindings[2],
                (CircleImageView) bindings[4], (ImageView) bindings[1], (ImageView) bindings[8],
                (LinearLayout) bindings[14], (RecyclerView) bindings[9], (RecyclerView) bindings[13],
                (NestedScrollView) bindings[3], (TextView) bindings[11], (TextView) bindings[12],
                (TextView) bindings[5]);
        this.imgBack.setTag(null);
        this.imgEditAvatar.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x2 so the first executeBindings applies the
        // current handler, or null, to both clickable views.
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
        // Accepts only id 2, casting the object to a listener; other ids return false and leave
        // everything unchanged.
        if (2 == variableId) {
            setClickHandler((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setClickHandler(@Nullable View.OnClickListener ClickHandler) {
        // The field is written before the flag bit so that the rebind triggered by 0x1 reads the
        // new listener.
        this.clickHandler = ClickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        // requestRebind schedules executeBindings rather than running it, so several setter calls
        // before the next pass fold into one.
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a setter that fires while views are
        // updated keeps its bit for a later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickHandler = this.clickHandler;
        ClickDelegate clickHandlerClickDelegate = null;


        // Example: invalidateAll leaves 0x2, and 0x2 & 0x3 = 2, so with a handler h the single
        // delegate is created if missing and pointed at h.
        if (((dirtyFlags & 0x3) != 0) && (clickHandler != null)) {

            clickHandlerClickDelegate = mClickHandlerClickDelegate;

            if (clickHandlerClickDelegate == null) {
                clickHandlerClickDelegate = new ClickDelegate();
                mClickHandlerClickDelegate = clickHandlerClickDelegate;
            }

            clickHandlerClickDelegate.value = clickHandler;
        }
        // Entered for a null handler too, passing null so both views drop their previous listener.
        if ((dirtyFlags & 0x3) != 0) {
            this.imgBack.setOnClickListener(clickHandlerClickDelegate);
            this.imgEditAvatar.setOnClickListener(clickHandlerClickDelegate);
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
