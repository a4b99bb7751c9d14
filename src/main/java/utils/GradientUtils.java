package utils;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

/**
 * Backgrounds painted from "#RRGGBB" colours.
 */
public final class GradientUtils {

    public static GradientDrawable createGradient(String topColor, String bottomColor) {
        return new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{Color.parseColor(topColor), Color.parseColor(bottomColor)});
    }

    /** The colour fading out downwards, under a header of that colour. */
    public static GradientDrawable createShadow(String color) {
        return new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{Color.parseColor(color), Color.TRANSPARENT});
    }
}
