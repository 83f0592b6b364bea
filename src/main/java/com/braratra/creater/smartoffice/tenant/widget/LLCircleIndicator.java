/*
 * Draws a row of filled circles as a page indicator, one per item, with the circle at the selected
 * index in its own color. Gap and radius are static fields, so setting them in any constructor or
 * in setDistanceAndRadius changes them for every instance. setTotal remeasures and repaints, while
 * setSelection only repaints.
 */
package com.braratra.creater.smartoffice.tenant.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.braratra.creater.smartoffice.tenant.R;

public class LLCircleIndicator extends View {

	Paint mSelectedPaint = new Paint();
	Paint mUnSelectedPaint = new Paint();

	private static int DISTANCE = 120;
	private static int RADIUS = 10;

	private int mTotal;
	private int mSelectedIndex;

	public LLCircleIndicator(Context context, int total) {
		super(context);
		mTotal = total;
		DISTANCE = context.getResources().getDimensionPixelOffset(
				R.dimen.indicator_gap);
		RADIUS = context.getResources().getDimensionPixelOffset(
				R.dimen.indicator_radius);
		initPaint(mSelectedPaint, getResources().getColor(R.color.custom_txt_color));
		initPaint(mUnSelectedPaint, getResources().getColor(R.color.txt_color_e2));
	}
	
	public LLCircleIndicator(final Context context, final int total, final int selectedColor, final int unSelectedColor) {
		super(context);
		mTotal = total;
		DISTANCE = context.getResources().getDimensionPixelOffset(
				R.dimen.indicator_gap);
		RADIUS = context.getResources().getDimensionPixelOffset(
				R.dimen.indicator_radius);
		initPaint(mSelectedPaint, selectedColor);
		initPaint(mUnSelectedPaint, unSelectedColor);
	}
	
	public void setDistanceAndRadius(int distance, int radius) {
		DISTANCE = distance;
		RADIUS = radius;
		invalidate();
	}

	private void initPaint(final Paint paint, final int color) {
		paint.setAntiAlias(true);
		paint.setColor(color);
		paint.setStyle(Paint.Style.FILL);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		for (int i = 0; i < mTotal; i++) {
			if (i == mSelectedIndex) {
				// Circle centers sit DISTANCE apart, starting one radius in from the left and
				// centered vertically; with RADIUS 5 and DISTANCE 20 they fall at x 5, 25 and 45.
				canvas.drawCircle(RADIUS + DISTANCE * i, getHeight() / 2,
						RADIUS, mSelectedPaint);
			} else {
				canvas.drawCircle(RADIUS + DISTANCE * i, getHeight() / 2,
						RADIUS, mUnSelectedPaint);
			}
		}
	}
	/**
	 * Ignores the parent's measure specs: width is (total-1)*DISTANCE plus total radii, or two
	 * radii for a single circle, and height is one diameter; total 3, DISTANCE 20 and RADIUS 5
	 * give 55 by 10.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// MUST call this method
		setMeasuredDimension((mTotal - 1) * DISTANCE + (mTotal == 1 ? 2 : mTotal)
				* RADIUS, RADIUS * 2);
	}

	public void setSelection(int index) {
		mSelectedIndex = index;
		invalidate();
	}

	public void setTotal(int total) {
		mTotal = total;
		requestLayout();
		invalidate();
	}

}
