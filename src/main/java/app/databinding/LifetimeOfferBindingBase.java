/*
 * Keeps the lifetime offer layout's fourteen views as final fields, set once by the constructor in
 * a fixed order, together with the bindable mClickListener. It declares no binding logic itself. A
 * concrete subclass supplies the views and implements setClickListener.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.recyclerview.widget.RecyclerView;

import eightbitlab.com.blurview.BlurView;

/**
 * Base for the lifetime offer layout. Buy, close and upgrade take the bindable click listener.
 */
public abstract class LifetimeOfferBindingBase extends androidx.databinding.ViewDataBinding {

    /**
     * A binding variable; the views only change through the subclass's setClickListener, not by
     * direct assignment.
     */
    @Bindable
    public View.OnClickListener mClickListener;
    @NonNull
    public final BlurView blurView;
    @NonNull
    public final Button buyButton;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final AppCompatImageView closeButton;
    @NonNull
    public final LinearLayout llLifetime;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ProgressBar progressTime;
    /**
     * No adapter is set on this RecyclerView by the binding, so the screen using it must supply
     * one.
     */
    @NonNull
    public final RecyclerView rvItems;
    @NonNull
    public final TextView upgradeButton;
    @NonNull
    public final TextView tvLifetimeCutPrice;
    @NonNull
    public final TextView tvLifetimePrice;
    @NonNull
    public final TextView tvTag;
    @NonNull
    public final TextView tvTimer;
    @NonNull
    public final TextView tvTop;

    /**
     * Positional arguments, several of one type (two ProgressBars, then six TextViews in a row),
     * so a swap compiles but binds the wrong view; keep this order in step with the caller.
     */
    public LifetimeOfferBindingBase(Object _bindingComponent, View _root
            , BlurView blurView, Button buyButton, FrameLayout container, AppCompatImageView closeButton
            , LinearLayout llLifetime, ProgressBar progressBar, ProgressBar progressTime, RecyclerView rvItems
            , TextView upgradeButton, TextView tvLifetimeCutPrice, TextView tvLifetimePrice, TextView tvTag
            , TextView tvTimer, TextView tvTop) {
        // The 0 is the count of local observable fields; this layout binds none.
        super(_bindingComponent, _root, 0);
        this.blurView = blurView;
        this.buyButton = buyButton;
        this.container = container;
        this.closeButton = closeButton;
        this.llLifetime = llLifetime;
        this.progressBar = progressBar;
        this.progressTime = progressTime;
        this.rvItems = rvItems;
        this.upgradeButton = upgradeButton;
        this.tvLifetimeCutPrice = tvLifetimeCutPrice;
        this.tvLifetimePrice = tvLifetimePrice;
        this.tvTag = tvTag;
        this.tvTimer = tvTimer;
        this.tvTop = tvTop;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

}
