/*
 * An ImageView used as a divider that shows only BitmapDrawables, tiled with a repeat mode per
 * axis: repeat horizontally and clamp vertically by default. Every image or background setter
 * converts or checks its input and routes it through setDrawable. setDrawable applies the tile
 * modes and installs the bitmap as the view background, not as the image content. Changing a mode
 * reapplies it to the current background and repaints.
 */
package com.braratra.creater.smartoffice.tenant.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Shader.TileMode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LLDividerView extends ImageView {

	private TileMode mXMode = TileMode.REPEAT;
	private TileMode mYMode = TileMode.CLAMP;
	
	public LLDividerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		Drawable source = this.getDrawable();
		Drawable background = super.getBackground();
		// Any image or background from XML that is not a bitmap stops construction; when both
		// exist, the image wins and becomes the background.
		if ((source != null && !(source instanceof BitmapDrawable)) || (background != null && !(background instanceof BitmapDrawable))) {
			throw new IllegalArgumentException();
		}
		
		if (source != null) {
			setDrawable((BitmapDrawable)source);
		} else if (background != null) {
			setDrawable((BitmapDrawable)background);
		}
	}
	
	public LLDividerView(Context context) {
		this(context, null, 0);
	}
	
	public LLDividerView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public void setXRepeatMode(TileMode mode) {
		mXMode = mode;
		onModeChanged();
	}
	
	public void setYRepeatMode(TileMode mode) {
		mYMode = mode;
		onModeChanged();
	}
	
	@Override
	public void setImageResource(int resId) {
		Drawable drawable = this.getResources().getDrawable(resId);
		setImageDrawable(drawable);
	}
	
	@Override
	public void setImageBitmap(Bitmap bm) {
		BitmapDrawable drawable = new BitmapDrawable(this.getResources(), bm);
		setImageDrawable(drawable);
	}
	
	@Override
	public void setImageDrawable(Drawable drawable) {
		// Also rejects null, since null is never an instance of BitmapDrawable.
		if (!(drawable instanceof BitmapDrawable)) {
			throw new IllegalArgumentException("Drawable of UPDividerView must be instance of BitmapDrawable");
		}
		
		setDrawable((BitmapDrawable) drawable);
	}
	
	@Override
	@Deprecated
	public void setBackgroundColor(int color) {
		// Always throws, because a color background is not a bitmap that can be tiled.
		throw new IllegalArgumentException("setBackgroundColor is forbidden for UPDividerView");
	}
	
	@Override
	public void setBackgroundResource(int resId) {
		Drawable drawable = this.getResources().getDrawable(resId);
		setBackgroundDrawable(drawable);
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public void setBackgroundDrawable(Drawable background) {
		if (!(background instanceof BitmapDrawable)) {
			throw new IllegalArgumentException("backgound of UPDividerView must be instance of BitmapDrawable");
		}
		setDrawable((BitmapDrawable) background);
	}
	
	@SuppressWarnings("deprecation")
	private void setDrawable(BitmapDrawable drawable) {
		updateDrawableMode(drawable);
		// Calls the parent's setter directly so that the checked override above is not entered
		// again.
		super.setBackgroundDrawable(drawable);
	}

	@SuppressWarnings("deprecation")
	private void onModeChanged() {
		Drawable drawable = super.getBackground();
		if (drawable != null) {
			updateDrawableMode((BitmapDrawable)drawable);
			invalidate();
		}
	}

	private void updateDrawableMode(BitmapDrawable drawable) {
		drawable.setTileModeXY(mXMode, mYMode);
		drawable.setDither(true);
	}
}
