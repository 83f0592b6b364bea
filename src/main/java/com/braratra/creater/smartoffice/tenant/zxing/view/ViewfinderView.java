/*
 * Computes a centred square from the view size and a dimension resource, then paints a translucent
 * mask around it and white corner marks on it. It keeps no state between draws.
 */
package com.braratra.creater.smartoffice.tenant.zxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.braratra.creater.smartoffice.tenant.R;

/**
 * Drawn over the camera preview: darkens all but a centred square (the side the scan line
 * travels, padding_400) and marks its corners.
 */
public final class ViewfinderView extends View {

    private static final int MASK_COLOR = 0x60000000;
    private static final int CORNER_COLOR = 0xFFFFFFFF;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // The square never exceeds the view. With padding_400 at 600px in a 720 by 1280 view: side
        // 600, left 60, top 340.
        int side = Math.min(getResources().getDimensionPixelSize(R.dimen.padding_400), Math.min(width, height));
        int left = (width - side) / 2;
        int top = (height - side) / 2;
        int right = left + side;
        int bottom = top + side;

        paint.setColor(MASK_COLOR);
        // Four non-overlapping bands, top, left, right and bottom, so no area is darkened twice.
        canvas.drawRect(0, 0, width, top, paint);
        canvas.drawRect(0, top, left, bottom, paint);
        canvas.drawRect(right, top, width, bottom, paint);
        canvas.drawRect(0, bottom, width, height, paint);

        paint.setColor(CORNER_COLOR);
        // For side 600, corners are 60px long and 7px thick; thickness is at least 2.
        int length = side / 10;
        int thickness = Math.max(2, side / 80);
        canvas.drawRect(left, top, left + length, top + thickness, paint);
        canvas.drawRect(left, top, left + thickness, top + length, paint);
        canvas.drawRect(right - length, top, right, top + thickness, paint);
        canvas.drawRect(right - thickness, top, right, top + length, paint);
        canvas.drawRect(left, bottom - thickness, left + length, bottom, paint);
        canvas.drawRect(left, bottom - length, left + thickness, bottom, paint);
        canvas.drawRect(right - length, bottom - thickness, right, bottom, paint);
        canvas.drawRect(right - thickness, bottom - length, right, bottom, paint);
    }

    /**
     * Only triggers onDraw again, since the view holds nothing to reset.
     */
    public void drawViewfinder() {
        invalidate();
    }
}
