/*
 * Adds no behaviour to AppCompatEditText; the two-argument constructor lets the layout inflater
 * build it from XML.
 */
package com.torlania.java.components.common.views.codehighlighter;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The code editor's text field.
 */
public class CodeHighlighterEditText extends AppCompatEditText {

    public CodeHighlighterEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
