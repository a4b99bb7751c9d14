// Stand-in for the BlurView library (not served; a renderer): a plain FrameLayout that shows a
// translucent layer while enabled, without blurring what lies behind it.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout {

    public BlurViewFacade facade;

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Attaches the layer over root; the returned facade holds its settings. */
    public BlurViewFacade setupWith(ViewGroup root) {
        facade = new BlurViewFacade(root);
        return facade;
    }

    public void setBlurEnabled(boolean enabled) {
        setBackgroundColor(enabled ? Color.argb(128, 0, 0, 0) : Color.TRANSPARENT);
    }
}
