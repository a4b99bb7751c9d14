/*
 * Binds a video overlay layout so that one click listener drives the replay, continue, pause, mute
 * and animation views. The constructor maps twelve views, passes them to the base class and
 * invalidates. setClickListener stores the listener, sets a dirty bit and requests a rebind.
 * executeBindings takes and clears the bits under the lock and attaches one cached forwarding
 * proxy, or null, to all five views. The listener therefore has to tell the views apart by the one
 * passed to onClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.PlayerView;

import react.development.crossplatform.appdevelopment.app.learn.coding.programming.web.ios.androidapp.R;

public final class VideoOverlayBinding extends VideoOverlayBindingBase {

    // Maps view ids to their index in the bindings array
    @Nullable
    public static final SparseIntArray viewIdIndex;

    static {
        // Ids fill slots 6 to 11; mapBindings locates slots 0 to 5 through binding tags, and these
        // are the root layout and the five clickable views.
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.tvTitle, 6);
        viewIdIndex.put(R.id.videoView, 7);
        viewIdIndex.put(R.id.llLoading, 8);
        viewIdIndex.put(R.id.text_msgs, 9);
        viewIdIndex.put(R.id.llBuffering, 10);
        viewIdIndex.put(R.id.llReplayContinue, 11);
    }

    /**
     * Bit 0x1 flags a listener change and 0x2 a full invalidation; the initial -1 is replaced by
     * invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public VideoOverlayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots cover indices 0 to 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, viewIdIndex));
    }

    private VideoOverlayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Button) bindings[5]
                , (Button) bindings[4]
                , (AppCompatImageView) bindings[2]
                , (LottieAnimationView) bindings[3]
                , (AppCompatImageView) bindings[1]
                , (RelativeLayout) bindings[0]
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[11]
                , (TextView) bindings[9]
                , (TextView) bindings[6]
                , (PlayerView) bindings[7]
        );
        // Resets the tag of each view located by binding tag, the root layout included.
        replayButton.setTag(null);
        continueButton.setTag(null);
        pauseButton.setTag(null);
        lottieView.setTag(null);
        muteButton.setTag(null);
        rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first pass sets all five views' listeners, to null if none was
        // supplied.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // An assignment is enough because executeBindings tests 0x1 and 0x2 together.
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
        // Id 2 goes to setClickListener; a non-listener value fails the cast, and other ids return
        // false untouched.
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
        // Only the flag change is locked; the listener field is written first.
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
            // Reading and zeroing under one lock means a listener set mid-pass leaves its bit for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClickListenerProxy mClickListenerVideoOverlayModelClickListenerReplayHandler = null;
        View.OnClickListener clickListener = mClickListener;

        // Example: after construction the flags are 0x2, and 0x2 & 0x3 = 2, so this runs; with
        // flags 0 nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            if (clickListener != null) {
                // Reusing the cached proxy lets all five views keep one object while its target
                // changes.
                mClickListenerVideoOverlayModelClickListenerReplayHandler = mClickListenerOldValueClickListenerProxy;
                if (mClickListenerVideoOverlayModelClickListenerReplayHandler == null) {
                    mClickListenerVideoOverlayModelClickListenerReplayHandler = new ClickListenerProxy();
                    mClickListenerOldValueClickListenerProxy = mClickListenerVideoOverlayModelClickListenerReplayHandler;
                }
                // Updating value in place redirects clicks on views that already hold the proxy.
                mClickListenerVideoOverlayModelClickListenerReplayHandler.value = clickListener;
            }
        }
        // Receives null when no listener is set, which removes click handling from all five views
        // at once.
        if ((dirtyFlags & 0x3L) != 0) {
            this.replayButton
                    .setOnClickListener(mClickListenerVideoOverlayModelClickListenerReplayHandler);
            this.continueButton
                    .setOnClickListener(mClickListenerVideoOverlayModelClickListenerReplayHandler);
            this.pauseButton
                    .setOnClickListener(mClickListenerVideoOverlayModelClickListenerReplayHandler);
            this.lottieView
                    .setOnClickListener(mClickListenerVideoOverlayModelClickListenerReplayHandler);
            this.muteButton
                    .setOnClickListener(mClickListenerVideoOverlayModelClickListenerReplayHandler);
        }
    }

    /**
     * Created on the first non-null listener and reused by every later pass.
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
            // value is set before the proxy is attached, and a null listener attaches null instead
            // of this proxy.
            value.onClick(view);
        }
    }
}
