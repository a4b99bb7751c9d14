// Part of the BlurView stand-in (see BlurView): the settings of one blur layer.
package eightbitlab.com.blurview;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

/**
 * Each setter only stores its value and returns this; unlike the library, none changes any
 * drawing.
 */
public class BlurViewFacade {
    public final ViewGroup root;
    public Drawable frameClearDrawable;
    public RenderScriptBlur blurAlgorithm;
    public float blurRadius;

    public BlurViewFacade(ViewGroup root) {
        this.root = root;
    }

    public BlurViewFacade setFrameClearDrawable(Drawable frameClearDrawable) {
        this.frameClearDrawable = frameClearDrawable;
        return this;
    }

    public BlurViewFacade setBlurAlgorithm(RenderScriptBlur blurAlgorithm) {
        this.blurAlgorithm = blurAlgorithm;
        return this;
    }

    public BlurViewFacade setBlurRadius(float blurRadius) {
        this.blurRadius = blurRadius;
        return this;
    }
}
