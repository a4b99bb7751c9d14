/*
 * Connects a layout of timer text views, two Lottie animations, images and a button to its base
 * class, and routes one click handler to the button and ivBackground views. The constructor maps
 * the view tree into a 19-slot array, passes the views on, then forces a first bind.
 * setClickHandler and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings
 * later reads and clears those bits under the object lock and reapplies the listener through a
 * reused ClickDelegate.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import react.development.crossplatform.appdevelopment.app.learn.coding.programming.web.ios.androidapp.R;

public final class CountdownBinding extends CountdownBindingBase {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps layout view ids to slot indices in the array that mapBindings fills. Slots 0 to 2
        // are absent because those views are located by their binding tags, which the constructor
        // clears afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivBackground, 3);
        sViewsWithIds.put(R.id.text_name, 4);
        sViewsWithIds.put(R.id.text_discount, 5);
        sViewsWithIds.put(R.id.image_discount, 6);
        sViewsWithIds.put(R.id.linear_timer, 7);
        sViewsWithIds.put(R.id.text_time_day, 8);
        sViewsWithIds.put(R.id.text_day, 9);
        sViewsWithIds.put(R.id.text_colon_d, 10);
        sViewsWithIds.put(R.id.text_time_hour, 11);
        sViewsWithIds.put(R.id.text_hour, 12);
        sViewsWithIds.put(R.id.text_colon_m, 13);
        sViewsWithIds.put(R.id.text_time_minute, 14);
        sViewsWithIds.put(R.id.text_minute, 15);
        sViewsWithIds.put(R.id.text_colon, 16);
        sViewsWithIds.put(R.id.text_time_second, 17);
        sViewsWithIds.put(R.id.text_second, 18);
    }

    public ClickDelegate mClickHandlerClickDelegate;

    public CountdownBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array size, one past the highest index 18 in sViewsWithIds; an index added
        // there without raising this count would fall outside the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19,
                null, sViewsWithIds));
    }

    private CountdownBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast and passed in the base constructor's parameter order, not slot order, so
        // each cast must match the view type at that index in the layout.
        super(bindingComponent, root, (AppCompatButton) bindings[2], (FrameLayout) bindings[0],
                (ImageView) bindings[1], (LottieAnimationView) bindings[6], (LottieAnimationView) bindings[3],
                (LinearLayout) bindings[7], (TextView) bindings[16], (TextView) bindings[10],
                (TextView) bindings[13], (TextView) bindings[9], (TextView) bindings[5],
                (TextView) bindings[12], (TextView) bindings[15], (TextView) bindings[4],
                (TextView) bindings[18], (TextView) bindings[8], (TextView) bindings[11],
                (TextView) bindings[14], (TextView) bindings[17]);
        this.button.setTag(null);
        this.frame.setTag(null);
        this.ivBackground.setTag(null);
        setRootTag(root);
        // By now the field initializer has set mDirtyFlags to all ones; invalidateAll replaces
        // that with 0x2, which still passes the 0x3 test on the first executeBindings.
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
        // Only id 2, the id setClickHandler also notifies, is accepted; other ids return false,
        // and a non-listener object fails the cast.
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
        // Reading and clearing in one locked step means a setter that runs during the view updates
        // sets a fresh bit and gets its own rebind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickHandler = this.clickHandler;
        ClickDelegate clickHandlerClickDelegate = null;


        // With dirtyFlags 0x1 or 0x2, masking with 0x3 gives a nonzero result; a null handler
        // skips the block and leaves the local delegate null.
        if (((dirtyFlags & 0x3) != 0) && (clickHandler != null)) {

            clickHandlerClickDelegate = mClickHandlerClickDelegate;

            if (clickHandlerClickDelegate == null) {
                clickHandlerClickDelegate = new ClickDelegate();
                mClickHandlerClickDelegate = clickHandlerClickDelegate;
            }
            clickHandlerClickDelegate.value = clickHandler;
        }
        // Also runs for a null handler, so both views get a null listener instead of keeping the
        // previous one.
        if ((dirtyFlags & 0x3) != 0) {

            this.button.setOnClickListener(clickHandlerClickDelegate);
            this.ivBackground.setOnClickListener(clickHandlerClickDelegate);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null
    flag mapping end*/
    public static final class ClickDelegate implements View.OnClickListener {
        /**
         * Set on each rebind that has a non-null handler; onClick forwards the click and its view
         * to it.
         */
        public View.OnClickListener value;

        @Override
        public final void onClick(View view) {
            value.onClick(view);
        }
    }
}
