/*
 * Declares a binding exposing a LinearLayout and a BetterWebView in final fields, assigned once in
 * the constructor. It has no bindable variables, and WebViewBinding in this package extends it.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.torlania.java.custom.view.BetterWebView;

public abstract class WebOutputBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final LinearLayout lloutputdefault;
    @NonNull
    public final BetterWebView wvOutput;

    public WebOutputBinding(Object _bindingComponent, View _root
            , LinearLayout lloutputdefault, BetterWebView wvOutput) {
        super(_bindingComponent, _root, 0);
        this.lloutputdefault = lloutputdefault;
        this.wvOutput = wvOutput;
    }

}
