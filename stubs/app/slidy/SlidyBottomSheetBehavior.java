// Part of the BlurView stand-in (eightbitlab.com.blurview.BlurView): the settings of one blur layer.
package slidy;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

public class SlidyBottomSheetBehavior {
    public final ViewGroup root;
    public Drawable background;
    public BottomSheetListener initialStateForSlidy;
    public float slidyOffset;

    public SlidyBottomSheetBehavior(ViewGroup root) {
        this.root = root;
    }
}
