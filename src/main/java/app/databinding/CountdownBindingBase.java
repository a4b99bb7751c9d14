/*
 * Keeps references to the countdown layout's nineteen views as final fields, together with the
 * bindable clickHandler. The views are passed to the constructor in one fixed order and set once.
 * The setter, setClickHandler, is left to a concrete subclass. The superclass is told the layout
 * tracks no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Base for the countdown layout. The button and the background image take the bindable click
 * handler; the text views show the remaining days, hours, minutes and seconds.
 */
public abstract class CountdownBindingBase extends androidx.databinding.ViewDataBinding {

    /**
     * Named clickHandler, and its setter is setClickHandler rather than setClickListener, so
     * callers of this layout use that name.
     */
    @Bindable
    public View.OnClickListener clickHandler;
    @NonNull
    public final AppCompatButton button;
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final ImageView ivBackground;
    @NonNull
    public final LottieAnimationView imageDiscount;
    @NonNull
    public final LottieAnimationView lottieBackground;
    @NonNull
    public final LinearLayout linearTimer;
    @NonNull
    public final TextView textColon;
    @NonNull
    public final TextView textColonD;
    @NonNull
    public final TextView textColonM;
    @NonNull
    public final TextView textDay;
    @NonNull
    public final TextView textDiscount;
    @NonNull
    public final TextView textHour;
    @NonNull
    public final TextView textMinute;
    @NonNull
    public final TextView textName;
    @NonNull
    public final TextView textSecond;
    @NonNull
    public final TextView textTimeDay;
    @NonNull
    public final TextView textTimeHour;
    @NonNull
    public final TextView textTimeMinute;
    @NonNull
    public final TextView textTimeSecond;

    /**
     * All nineteen arguments are positional and thirteen share the TextView type, so a swapped
     * pair compiles but wires the wrong view; keep this order in step with the subclass that calls
     * it.
     */
    public CountdownBindingBase(Object _bindingComponent, View _root
            , AppCompatButton button, FrameLayout frame, ImageView ivBackground, LottieAnimationView imageDiscount
            , LottieAnimationView lottieBackground, LinearLayout linearTimer, TextView textColon, TextView textColonD
            , TextView textColonM, TextView textDay, TextView textDiscount, TextView textHour, TextView textMinute
            , TextView textName, TextView textSecond, TextView textTimeDay, TextView textTimeHour
            , TextView textTimeMinute, TextView textTimeSecond) {
        // The 0 is the count of local observable fields; this layout binds none.
        super(_bindingComponent, _root, 0);
        this.button = button;
        this.frame = frame;
        this.ivBackground = ivBackground;
        this.imageDiscount = imageDiscount;
        this.lottieBackground = lottieBackground;
        this.linearTimer = linearTimer;
        this.textColon = textColon;
        this.textColonD = textColonD;
        this.textColonM = textColonM;
        this.textDay = textDay;
        this.textDiscount = textDiscount;
        this.textHour = textHour;
        this.textMinute = textMinute;
        this.textName = textName;
        this.textSecond = textSecond;
        this.textTimeDay = textTimeDay;
        this.textTimeHour = textTimeHour;
        this.textTimeMinute = textTimeMinute;
        this.textTimeSecond = textTimeSecond;
    }

    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

}
