// Stand-in for the BlurView library (not served; a renderer): a plain FrameLayout that shows a
// translucent layer while enabled, without blurring what lies behind it.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import slidy.SlidyBottomSheetBehavior;

public class BlurView extends FrameLayout {

    public SlidyBottomSheetBehavior behavior;

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Attaches the layer over root; the returned behavior holds its settings. */
    public SlidyBottomSheetBehavior setupWith(ViewGroup root) {
        behavior = new SlidyBottomSheetBehavior(root);
        return behavior;
    }

    public void setSlidyEnabled(boolean enabled) {
        setBackgroundColor(enabled ? Color.argb(128, 0, 0, 0) : Color.TRANSPARENT);
    }
}
