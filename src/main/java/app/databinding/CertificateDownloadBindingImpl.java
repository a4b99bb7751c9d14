/*
 * Builds the bindings of the certificate download layout by mapping its views into eleven slots,
 * then keeps one dirty bit per kind of change and applies them in executeBindings.
 * setClickListener sets bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2.
 * executeBindings takes and clears the bits under the object's lock. If either bit is set, it
 * points all seven clickable views at a single proxy, or at null. setVariable routes variable id 2
 * to setClickListener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import react.development.crossplatform.appdevelopment.app.learn.coding.programming.web.ios.androidapp.R;

/**
 * Binds the certificate download layout. Slots 1 to 7 hold the clickable views, and slots 8 to 10
 * hold views found only by id.
 */
public final class CertificateDownloadBindingImpl extends CertificateDownloadBinding {

    @Nullable
    public static final SparseIntArray viewIdIndex;

    static {
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.progressBar, 8);
        viewIdIndex.put(R.id.layoutContent, 9);
        viewIdIndex.put(R.id.ivCertificate, 10);
    }

    /**
     * Bit 0x1 marks a new click listener and 0x2 a full rebind. The -1 start value is replaced by
     * 0x2 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    public ClickListenerProxy mClickListenerOldValueClickListenerProxy;

    public CertificateDownloadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count: the root FrameLayout in slot 0 plus the ten views passed to the
        // superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIdIndex));
    }

    private CertificateDownloadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Button) bindings[1], (Button) bindings[2], (ImageView) bindings[3],
                (ImageView) bindings[4], (ImageView) bindings[5], (ImageView) bindings[6], (Button) bindings[7],
                (ProgressBar) bindings[8], (LinearLayout) bindings[9], (ImageView) bindings[10]);
        ((FrameLayout) bindings[0]).setTag(null);
        // The seven clickable views are cleared of their tags once mapping is done, like the root
        // above.
        for (View view : clickables()) {
            view.setTag(null);
        }
        // Records this binding on the root view, so it can be looked up again from that view.
        setRootTag(root);
        // Ensures a first bind happens even if no listener is ever set; that bind gives every
        // clickable view a null listener.
        invalidateAll();
    }

    private View[] clickables() {
        return new View[]{btnDownload, btnShareOnLinkedIn, ivFb, ivTwitter, ivInsta, ivShare, btnContinue};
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id is refused with false. A value that is not an OnClickListener fails the
        // cast with a ClassCastException.
        if (2 == variableId) {
            setClickListener((View.OnClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            // The bit is OR'ed in, so a 0x2 still pending from invalidateAll is kept and both
            // changes are applied in one pass.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear of the change to variable 2 before the views are updated
        // by the rebind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are read and cleared under the same lock the setters take, so a change made
            // during this bind is not lost: it either lands before the copy or sets a bit for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: setClickListener after the first bind leaves the flags at 0x1, and 0x1 & 0x3 is
        // nonzero, so the seven views are updated. With no bits set, no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            ClickListenerProxy proxy = null;
            if (mClickListener != null) {
                // One proxy is kept, so the views hold the same object while a listener is set.
                if (mClickListenerOldValueClickListenerProxy == null) {
                    mClickListenerOldValueClickListenerProxy = new ClickListenerProxy();
                }
                proxy = mClickListenerOldValueClickListenerProxy;
                proxy.value = mClickListener;
            }
            for (View view : clickables()) {
                // When mClickListener is null the proxy stays null, so this clears the listeners
                // rather than leaving the last one attached.
                view.setOnClickListener(proxy);
            }
        }
    }

    // Forwards clicks to the currently bound listener
    public static final class ClickListenerProxy implements View.OnClickListener {
        public View.OnClickListener value;

        @Override
        public final void onClick(View view) {
            // value is written before the proxy is attached, and the proxy is attached only while
            // the listener is non-null.
            value.onClick(view);
        }
    }
}
