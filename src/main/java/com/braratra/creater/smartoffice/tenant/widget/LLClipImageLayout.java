/*
 * Stacks a zoomable image view under a clip border view, both filling the layout, and forwards the
 * bitmap to show and each clip request to the zoomable view.
 */
package com.braratra.creater.smartoffice.tenant.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RelativeLayout;

public class LLClipImageLayout extends RelativeLayout {
    private ClipZoomImageView mZoomImageView;
    private LLClipImageBorderView mClipImageView;

    private int mHorizontalPadding = 0;

    public LLClipImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mZoomImageView = new ClipZoomImageView(context);
        mClipImageView = new LLClipImageBorderView(context);

        android.view.ViewGroup.LayoutParams lp = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);

        addView(mZoomImageView, lp);
        // Added after the image view so that the border draws on top of it.
        addView(mClipImageView, lp);
        mHorizontalPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                mHorizontalPadding,
                getResources().getDisplayMetrics());

    }

    public void setBitMap(final Bitmap bitmap) {
        // Replaces the image being zoomed; the border view is not touched.
        mZoomImageView.setImageBitmap(bitmap);
    }

    public boolean clip(final String path) {
        // Returns whatever the zoomable view reports for clipping to the given path.
        return mZoomImageView.clip(path);
    }

    public void setClipImage(final int width, final int height) {
        mOutputX = width;
        mOutputY = height;
    }

    private int mOutputX;
    private int mOutputY;
}
