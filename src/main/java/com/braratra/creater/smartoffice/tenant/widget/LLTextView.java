package com.braratra.creater.smartoffice.tenant.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The app's base text view; LLButton, LLBoldTextView and LLUnderLineTextView build on it.
 */
public class LLTextView extends TextView {

    public LLTextView(Context context) {
        this(context, null);
    }

    public LLTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public LLTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
