/*
 * A LinearLayout whose height can follow its width by a fixed ratio; setHeightRatio stores the
 * ratio and asks for a new layout only when it changes.
 */
package com.braratra.creater.smartoffice.tenant.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class LLDynamicHeightLinearLayout extends LinearLayout {
	private double mHeightRatio;
	private ArrayList<View> mChildViews = new ArrayList<View>();
	
	public LLDynamicHeightLinearLayout(Context context) {
		super(context);
	}
	
	public LLDynamicHeightLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public void setHeightRatio(double ratio) {
		if(ratio != mHeightRatio) {
			mHeightRatio = ratio;
			requestLayout();
		}
	}
	
	public double getHeightRatio() {
		return mHeightRatio;
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		mChildViews.clear();
		// Zero, negative and NaN ratios all fail this test and fall back to normal measuring.
		if(!(mHeightRatio > 0))
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		else {
			int width = MeasureSpec.getSize(widthMeasureSpec);
			// Both sides are forced exact: width 1080 with ratio 0.5 gives height 540, truncated
			// toward zero.
			int height = (int) (width * mHeightRatio);
			super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
		}
	}
	
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);

	}
	
}
