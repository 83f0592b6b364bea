/*
 * A square view that draws one stroked arc whose sweep is progress as a share of max, starting at
 * the top and running clockwise. In init, styled attributes seed the stroke width, progress,
 * colour, min and max. onMeasure then fixes the square size and the arc's bounding rectangle,
 * which onDraw uses. Setters change a field and redraw, and setProgressWithAnimation drives
 * setProgress through ObjectAnimator.
 */
package com.braratra.creater.smartoffice.tenant.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.AppAttrs;

public class CircleProgressBar extends View {

	private Paint foregroundPaint;

	/**
	 * This rectangle bounds the arc and is recomputed on every measure, so it stays empty until
	 * the first onMeasure.
	 */
	private RectF rectF;

	private float strokeWidth = 4;
	private float progress = 0;
	private int min = 0;
	private int max = 100;
	/**
	 * Canvas angles put 0 at three o'clock and grow clockwise, so 270 starts the arc at twelve
	 * o'clock.
	 */
	private int startAngle = 270;
	private int color = Color.DKGRAY;

	public CircleProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public float getStrokeWidth() {
		return strokeWidth;
	}

	/**
	 * requestLayout makes onMeasure run again, which insets rectF by half of the new width.
	 */
	public void setStrokeWidth(float width) {
		this.strokeWidth = width;
		this.foregroundPaint.setStrokeWidth(width);
		invalidate();
		requestLayout();
	}

	public float getProgress() {
		return progress;
	}

	/**
	 * ObjectAnimator calls this setter for the "progress" property, so its public name and float
	 * parameter must stay as they are.
	 */
	public void setProgress(float progress) {
		this.progress = progress;
		invalidate();
	}

	public int getMin() {
		return min;
	}

	public void setMin(int min) {
		this.min = min;
		invalidate();
	}

	public int getMax() {
		return max;
	}

	public void setMax(int max) {
		this.max = max;
		invalidate();
	}

	public int getColor() {
		return this.color;
	}

	public void setColor(int color) {
		this.color = color;
		this.foregroundPaint.setColor(color);
		invalidate();
		requestLayout();
	}

	private void init(Context context, AttributeSet attrs) {
		rectF = new RectF();
		// Attributes are read by index into AppAttrs.Styleable.CircleProgressBar, so each index
		// below must match that array's order. A missing attribute falls back to the field's
		// initial value.
		TypedArray attributes = context.getTheme().obtainStyledAttributes(
				attrs, AppAttrs.Styleable.CircleProgressBar, 0, 0);
		try {
			strokeWidth = attributes.getDimension(3, strokeWidth);
			progress = attributes.getFloat(2, progress);
			color = attributes.getInt(4, color);
			min = attributes.getInt(1, min);
			max = attributes.getInt(0, max);

		} finally {
			attributes.recycle();
		}

		// The paint is created only after the attributes are read, so it takes the styled stroke
		// width.
		foregroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		foregroundPaint.setColor(context.getResources().getColor(
				R.color.btn_theme_color));
		foregroundPaint.setStyle(Paint.Style.STROKE);
		foregroundPaint.setStrokeWidth(strokeWidth);
	}

	@Override
	protected void onDraw(final Canvas canvas) {
		super.onDraw(canvas);
		// This is float division: progress 25 with max 100 gives a 90-degree sweep, a quarter
		// circle from the top. A max of 0 gives an infinite or NaN angle instead of an exception.
		float angle = (360 * progress) / max;
		canvas.drawArc(rectF, startAngle, angle, false, foregroundPaint);
	}

	@Override
	protected void onMeasure(final int widthMeasureSpec,
			final int heightMeasureSpec) {
		final int height = View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.EXACTLY
				|| isInEditMode() ? MeasureSpec.getSize(heightMeasureSpec)
				: getDefaultSize(getSuggestedMinimumHeight(),
						heightMeasureSpec);
		final int width = View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.EXACTLY
				|| isInEditMode() ? MeasureSpec.getSize(widthMeasureSpec)
				: getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);

		// The view is always square, sized by the smaller side, or by the width when the height
		// is unspecified.
		int finalValue = View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.UNSPECIFIED
				? width : Math.min(width, height);
		setMeasuredDimension(finalValue, finalValue);

		// The arc is inset by half the stroke so the stroke stays inside the view: size 100 with
		// stroke 4 gives a rectangle from 2,2 to 98,98.
		rectF.set(0 + strokeWidth / 2, 0 + strokeWidth / 2, finalValue
				- strokeWidth / 2, finalValue - strokeWidth / 2);
	}

	/**
	 * Red, green and blue are each multiplied by fraction, truncated and capped at 255, while
	 * alpha is kept. A fraction of 1.5 turns red 200 into 255 and green 100 into 150.
	 */
	public int lightenColor(int color, float fraction) {
		float red = Color.red(color) * fraction;
		float green = Color.green(color) * fraction;
		float blue = Color.blue(color) * fraction;

		int red2 = (int) red;
		int green2 = (int) green;
		int blue2 = (int) blue;

		red2 = Math.min(255, red2);
		green2 = Math.min(255, green2);
		blue2 = Math.min(255, blue2);

		return Color.argb(Color.alpha(color), red2, green2, blue2);
	}

	/**
	 * Only alpha is scaled, rounded to the nearest value: alpha 255 with fraction 0.5 gives 127.5,
	 * which rounds to 128.
	 */
	public int adjustAlpha(int color, float fraction) {
		float alpha = Color.alpha(color) * fraction;

		int alpha2 = Math.round(alpha);

		return Color.argb(alpha2, Color.red(color), Color.green(color), Color.blue(color));
	}

	public void setProgressWithAnimation(float progress) {

		// The animation runs from the current getProgress value to the target over 1.5 seconds and
		// slows down towards the end. Each frame goes through setProgress, so the view redraws.
		ObjectAnimator animation = ObjectAnimator.ofFloat(this, "progress",
				progress);
		animation.setDuration(1500);
		animation.setInterpolator(new DecelerateInterpolator());
		animation.start();
	}
}
