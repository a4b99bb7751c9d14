package com.torlania.java.components.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The bar of extra keys above the code editor.
 */
public class AccessoryView extends LinearLayout {

    public AccessoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
