package com.torlania.java.custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The row that marks the quiz's pages.
 */
public class PageIndicatorQuizView extends LinearLayout {

    public PageIndicatorQuizView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
