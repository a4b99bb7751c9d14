/*
 * Holds the eight views of the blur card layout as final fields, set once by the constructor,
 * together with the current click listener in mClickListener. It has no binding logic of its own.
 * Storing and applying the listener is left to the concrete subclass through the abstract
 * setClickListener.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.airbnb.lottie.LottieAnimationView;

import eightbitlab.com.blurview.BlurView;

/**
 * Base for the blur card layout. The retry button and the graphic view take the bindable click
 * listener.
 */
public abstract class BlurCardBindingBase extends androidx.databinding.ViewDataBinding {

    @Bindable
    public View.OnClickListener mClickListener;
    @NonNull
    public final BlurView blurViewMain;
    @NonNull
    public final Button retryButton;
    @NonNull
    public final FrameLayout cardLayout;
    @NonNull
    public final ImageView graphicView;
    @NonNull
    public final LottieAnimationView ivGraphic;
    @NonNull
    public final LinearLayout llDesc;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView tvTitle;

    public BlurCardBindingBase(Object _bindingComponent, View _root
            , BlurView blurViewMain, Button retryButton, FrameLayout cardLayout, ImageView graphicView
            , LottieAnimationView ivGraphic, LinearLayout llDesc, ProgressBar progressBar, TextView tvTitle) {
        // The 0 is the count of local observable fields; this layout binds none, only the listener
        // variable.
        super(_bindingComponent, _root, 0);
        this.blurViewMain = blurViewMain;
        this.retryButton = retryButton;
        this.cardLayout = cardLayout;
        this.graphicView = graphicView;
        this.ivGraphic = ivGraphic;
        this.llDesc = llDesc;
        this.progressBar = progressBar;
        this.tvTitle = tvTitle;
    }

    /**
     * Any implementation must also make the new listener reach the views; assigning mClickListener
     * alone does not rebind them.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

}
