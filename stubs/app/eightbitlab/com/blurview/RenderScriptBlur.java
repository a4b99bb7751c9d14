// Part of the BlurView stand-in (see BlurView): the blur algorithm, bound to the screen that owns
// the layer.
package eightbitlab.com.blurview;

import android.content.Context;

public class RenderScriptBlur {
    public final Context context;

    public RenderScriptBlur(Context context) {
        this.context = context;
    }
}
