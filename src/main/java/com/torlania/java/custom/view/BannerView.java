package com.torlania.java.custom.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A banner that asks for an action while it is active.
 */
public class BannerView extends AppCompatTextView {

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setActive(boolean active) {
        setEnabled(active);
        setVisibility(active ? VISIBLE : GONE);
    }

    public void setColor(int color) {
        setBackgroundColor(color);
    }
}
