/*
 * Declares a binding exposing a single MultiSwipeRefreshLayout; the constructor passes the root to
 * ViewDataBinding with zero observed fields and keeps the layout in a final field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.torlania.java.custom.view.MultiSwipeRefreshLayout;

public abstract class SwipeRefreshBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final MultiSwipeRefreshLayout swipeRefresh;

    public SwipeRefreshBinding(Object _bindingComponent, View _root
            , MultiSwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, 0);
        this.swipeRefresh = swipeRefresh;
    }

}
