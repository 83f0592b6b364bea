/*
 * Each drawing pass first clears the whole canvas to transparent, then strokes a white three-pixel
 * rectangle along the view's measured bounds, and only then draws any children.
 */
package com.braratra.creater.smartoffice.tenant.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;

public class CanvasTransView extends View {

	public CanvasTransView(Context context) {
		super(context);
	}

	public CanvasTransView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		int saveCount = canvas.save();
		// Color 0 with PorterDuff SRC replaces every pixel, alpha included, with full transparency
		// instead of blending over what is already there.
		canvas.drawColor(0, PorterDuff.Mode.SRC);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(Color.WHITE);
		paint.setStrokeWidth(3);
		paint.setStyle(Paint.Style.STROKE);
		canvas.drawRect(0, 0, getMeasuredWidth(), getMeasuredHeight(), paint);
		canvas.restoreToCount(saveCount);
		super.dispatchDraw(canvas);
	}
}
