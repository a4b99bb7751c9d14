/*
 * Holds the code editor layout's accessory view, run button, highlighting editor and scroll view
 * as final fields, set once in the constructor. It also keeps the bindable mClickListener.
 * setClickListener is left to a concrete subclass, which must apply the listener to the run
 * button.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.torlania.java.components.common.views.AccessoryView;
import com.torlania.java.components.common.views.codehighlighter.CodeHighlighterEditText;

/**
 * Base for the code editor layout. Only the run button takes the bindable click listener.
 */
public abstract class CodeEditorBindingBase extends androidx.databinding.ViewDataBinding {

    /**
     * A binding variable; it changes the run button only through the subclass's setClickListener,
     * not by direct assignment.
     */
    @Bindable
    public View.OnClickListener mClickListener;
    @NonNull
    public final AccessoryView accessoryView;
    @NonNull
    public final Button runButton;
    @NonNull
    public final CodeHighlighterEditText eteditor;
    @NonNull
    public final ScrollView scrollView;

    public CodeEditorBindingBase(Object _bindingComponent, View _root
            , AccessoryView accessoryView, Button runButton, CodeHighlighterEditText eteditor, ScrollView scrollView) {
        // The 0 is the count of local observable fields; this layout binds none.
        super(_bindingComponent, _root, 0);
        this.accessoryView = accessoryView;
        this.runButton = runButton;
        this.eteditor = eteditor;
        this.scrollView = scrollView;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

}
