/*
 * Holds the quiz pager layout's container frame, page indicator and back image as final fields,
 * each set once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.torlania.java.custom.view.PageIndicatorQuizView;

public abstract class QuizPagerBindingBase extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final FrameLayout layoutComponent;
    @NonNull
    public final PageIndicatorQuizView layoutIndicator;
    @NonNull
    public final ImageView toolbarMenuBack;

    public QuizPagerBindingBase(Object _bindingComponent, View _root
            , FrameLayout layoutComponent, PageIndicatorQuizView layoutIndicator, ImageView toolbarMenuBack) {
        // The 0 tells ViewDataBinding there are no observable fields to track; this binding
        // declares no variables.
        super(_bindingComponent, _root, 0);
        this.layoutComponent = layoutComponent;
        this.layoutIndicator = layoutIndicator;
        this.toolbarMenuBack = toolbarMenuBack;
    }

}
