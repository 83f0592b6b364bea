/*
 * A text view based on LLTextView that draws its text in fake bold, set once on the paint in the
 * constructor that the other two constructors all call.
 */
package com.braratra.creater.smartoffice.tenant.widget;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;

public class LLBoldTextView extends LLTextView {

	public LLBoldTextView(Context context) {
		this(context, null, 0);
	}

	public LLBoldTextView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public LLBoldTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TextPaint paint = getPaint();
        paint.setFakeBoldText(true);
	}
}
