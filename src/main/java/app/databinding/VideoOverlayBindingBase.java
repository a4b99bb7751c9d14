/*
 * Holds the video overlay's views as final fields, each set once by the constructor from its
 * arguments, together with a bindable click listener. Subclasses decide, through setClickListener,
 * how and when that listener reaches the controls.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Base for the video overlay layout. Replay, continue, pause, the lottie view and mute take the
 * bindable click listener.
 */
public abstract class VideoOverlayBindingBase extends androidx.databinding.ViewDataBinding {

    /**
     * The base never reads this field; it changes only through the subclass's setClickListener or
     * a direct assignment.
     */
    @Bindable
    public View.OnClickListener mClickListener;
    @NonNull
    public final Button continueButton;
    @NonNull
    public final Button replayButton;
    @NonNull
    public final AppCompatImageView pauseButton;
    @NonNull
    public final LottieAnimationView lottieView;
    @NonNull
    public final AppCompatImageView muteButton;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final LinearLayout llBuffering;
    @NonNull
    public final LinearLayout llLoading;
    @NonNull
    public final LinearLayout llReplayContinue;
    @NonNull
    public final TextView textMsgs;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final PlayerView videoView;

    public VideoOverlayBindingBase(Object _bindingComponent, View _root
            , Button continueButton, Button replayButton, AppCompatImageView pauseButton, LottieAnimationView lottieView
            , AppCompatImageView muteButton, RelativeLayout rootLayout, LinearLayout llBuffering, LinearLayout llLoading
            , LinearLayout llReplayContinue, TextView textMsgs, TextView tvTitle, PlayerView videoView) {
        // The 0 tells ViewDataBinding that this binding tracks no observable fields.
        super(_bindingComponent, _root, 0);
        this.continueButton = continueButton;
        this.replayButton = replayButton;
        this.pauseButton = pauseButton;
        this.lottieView = lottieView;
        this.muteButton = muteButton;
        this.rootLayout = rootLayout;
        this.llBuffering = llBuffering;
        this.llLoading = llLoading;
        this.llReplayContinue = llReplayContinue;
        this.textMsgs = textMsgs;
        this.tvTitle = tvTitle;
        this.videoView = videoView;
    }

    /**
     * Left abstract, so the subclass chooses how the stored listener is attached to the overlay's
     * controls.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

}
