// Part of the BlurView stand-in (eightbitlab.com.blurview.BlurView): the layer's starting state,
// bound to the screen that owns it.
package slidy;

import android.content.Context;

public class BottomSheetListener {
    public final Context context;

    public BottomSheetListener(Context context) {
        this.context = context;
    }
}
