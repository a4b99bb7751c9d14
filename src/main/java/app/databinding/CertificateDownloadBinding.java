/*
 * Declares the certificate download layout's ten views as final fields, set once by the
 * constructor, plus the mClickListener variable. CertificateDownloadBindingImpl fills these from
 * its binding slots. It implements setClickListener by attaching one shared proxy to the seven
 * clickable views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Base for the certificate download layout. Download, the share targets and continue take the
 * bindable click listener.
 */
public abstract class CertificateDownloadBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Read by the subclass in executeBindings. Writing it directly sets no dirty bit, so the views
     * only change when callers go through setClickListener.
     */
    @Bindable
    public View.OnClickListener mClickListener;
    @NonNull
    public final Button btnDownload;
    @NonNull
    public final Button btnShareOnLinkedIn;
    @NonNull
    public final ImageView ivFb;
    @NonNull
    public final ImageView ivTwitter;
    @NonNull
    public final ImageView ivInsta;
    @NonNull
    public final ImageView ivShare;
    @NonNull
    public final Button btnContinue;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final LinearLayout layoutContent;
    @NonNull
    public final ImageView ivCertificate;

    /**
     * The argument order must match the slot order the subclass casts, slots 1 to 10 in turn;
     * swapping two views of the same type compiles but wires the wrong view.
     */
    public CertificateDownloadBinding(Object _bindingComponent, View _root
            , Button btnDownload, Button btnShareOnLinkedIn, ImageView ivFb, ImageView ivTwitter, ImageView ivInsta
            , ImageView ivShare, Button btnContinue, ProgressBar progressBar, LinearLayout layoutContent
            , ImageView ivCertificate) {
        // 0 observable local fields, matching the subclass's onFieldChange, which returns false
        // for every call.
        super(_bindingComponent, _root, 0);
        this.btnDownload = btnDownload;
        this.btnShareOnLinkedIn = btnShareOnLinkedIn;
        this.ivFb = ivFb;
        this.ivTwitter = ivTwitter;
        this.ivInsta = ivInsta;
        this.ivShare = ivShare;
        this.btnContinue = btnContinue;
        this.progressBar = progressBar;
        this.layoutContent = layoutContent;
        this.ivCertificate = ivCertificate;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

}
