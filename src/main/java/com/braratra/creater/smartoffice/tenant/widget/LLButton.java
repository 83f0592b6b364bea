/*
 * A centered, focusable, clickable text button whose look comes from the LLButton styleable
 * attributes, read from layout XML or from a style resource. The three-argument constructor reads
 * the style number from the XML attributes and applies the text size, color, background and
 * padding found there through the private setStyle. It then passes the style number to the public
 * setStyle. setStyleResID applies the same attribute reading to a style resource after
 * construction.
 */
package com.braratra.creater.smartoffice.tenant.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import com.braratra.creater.smartoffice.tenant.AppAttrs;

public class LLButton extends LLTextView {
	
	public static final int STYLE_BLUE = 0;
	public static final int STYLE_GRAY = 1;
	public static final int STYLE_TITLE_LEFT = 2;
	public static final int STYLE_TITLE_RIGHT = 3;
	public static final int STYLE_DIALOG_LEFT = 4;
	public static final int STYLE_DIALOG_RIGHT = 5;
	public static final int STYLE_DIALOG_RIGHT_IMPORTANT = 6;
	public static final int STYLE_DIALOG_RIGHT_VERY_IMPORTANT = 7;
	public static final int STYLE_DIALOG_SINGLE = 8;
	public static final int STYLE_GREEN = 9;
	public static final int STYLE_RED = 10;
	public static final int STYLE_TRANSPARENT = 11;
	public static final int STYLE_PADDING_TRANSPARENT = 12;
	public static final int STYLE_BLUE_TRANSPARENT = 13;
	public static final int STYLE_LT_BLUE = 14;
	public static final int STYLE_ORANGE = 15;

	public LLButton(Context context) {
		this(context, null, 0);
	}

	public LLButton(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public LLButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setGravity(Gravity.CENTER);
		setFocusable(true);
		setClickable(true);
		
		// Stays STYLE_BLUE when there are no XML attributes or the style attribute is absent.
		int style = STYLE_BLUE;
		if (attrs != null) {
			TypedArray typedArray = getContext().obtainStyledAttributes(attrs, AppAttrs.Styleable.LLButton);
			int cnt = typedArray.getIndexCount();
			for (int i = 0; i < cnt; i++) {
				int attr = typedArray.getIndex(i);
				// style attribute
				if (attr == 5) {
					style = typedArray.getInt(attr, style);
				}
			}
			// Reads the same TypedArray a second time for the visual attributes, before it is
			// recycled.
			setStyle(typedArray);
			typedArray.recycle();
		}
		
		// Called even without XML attributes, with the default STYLE_BLUE.
		setStyle(style);
	}
	
	public void setStyle(int style) {

	}
	
	public void setStyleResID(int resID) {
		TypedArray typedArray = getContext().obtainStyledAttributes(resID, AppAttrs.Styleable.LLButton);
		setStyle(typedArray);
		typedArray.recycle();
	}
	
	/**
	 * Collects only the attributes present in the array, then applies each one: text size is
	 * skipped when it is zero, and color and background are skipped when absent.
	 */
	private void setStyle(TypedArray typedArray) {
		int cnt = typedArray.getIndexCount();
		
		ColorStateList textColorCSList = null;
		
		Drawable backgroundDrawable = null;
		
		int textSizePixel = 0;
		
		float paddingLeftPixel = 0;
		float paddingTopPixel = 0;
		float paddingRightPixel = 0;
		float paddingBottomPixel = 0;
		
		// attribute indices: 7 text size, 6 text color, 0 background,
		// 2 left, 4 top, 3 right, 1 bottom padding
		for (int i = 0; i < cnt; i++) {
			int attr = typedArray.getIndex(i);
			if (attr == 7) {
				// getDimensionPixelSize already yields whole pixels, so the size is applied below
				// in COMPLEX_UNIT_PX without further scaling.
				textSizePixel = typedArray.getDimensionPixelSize(attr, textSizePixel);
			} else if (attr == 6) {
				textColorCSList = typedArray.getColorStateList(attr);
				
			} else if (attr == 0) {
				backgroundDrawable = typedArray.getDrawable(attr);
				
			} else if (attr == 2) {
				paddingLeftPixel = typedArray.getDimension(attr, paddingLeftPixel);
			} else if (attr == 4) {
				paddingTopPixel = typedArray.getDimension(attr, paddingTopPixel);
			} else if (attr == 3) {
				paddingRightPixel = typedArray.getDimension(attr, paddingRightPixel);
			} else if (attr == 1) {
				paddingBottomPixel = typedArray.getDimension(attr, paddingBottomPixel);
			}
		}
		
		if (textSizePixel != 0) {
			setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePixel);
		}
		
		if (textColorCSList != null) {
			setTextColor(textColorCSList);
		}
		
		if (backgroundDrawable != null) {
			setBackgroundDrawable(backgroundDrawable);
		}
		
		// Padding is always replaced: any side not given becomes 0, and fractional pixel values
		// are truncated, so 10.7 becomes 10.
		setPadding((int)paddingLeftPixel, (int)paddingTopPixel, (int)paddingRightPixel, (int)paddingBottomPixel);
	}
}
