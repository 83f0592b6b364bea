package com.braratra.creater.smartoffice.tenant.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

public class LLUnderLineTextView extends LLTextView {

    public LLUnderLineTextView(Context context) {
        this(context, null);
    }

    public LLUnderLineTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LLUnderLineTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // setFlags replaces the paint's whole flag set, so the underline flag is added to the existing flags.
        getPaint().setFlags(getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }
}
