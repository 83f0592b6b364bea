/*
 * Draws a horizontal bar split at a fraction of its width: the left part in the given color, the
 * rest in white. Alpha and color filter requests are ignored.
 */
package com.braratra.creater.smartoffice.tenant.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.braratra.creater.smartoffice.tenant.utils.Logger;

public class ColorBarDrawable extends Drawable {
    private static final String TAG = ColorBarDrawable.class.getSimpleName();
    private final float mPercent;
    private final int mColor;
    private int mThemeColors;

    public ColorBarDrawable(int color, float percent) {
        mColor = color;
        mPercent = percent;
    }

    @Override
    public void draw(Canvas canvas) {
        final Rect bounds = getBounds();
        final int width = bounds.right - bounds.left;
        final int height = bounds.bottom - bounds.top;
        Paint paint = new Paint();
        paint.setColor(mColor);
        // mPercent is used as a fraction: with width 200 and 0.3, the colored part spans 0 to 60
        // and white spans 60 to 200. Both rectangles start at the canvas origin, so bounds.left
        // and bounds.top do not offset the drawing.
        canvas.drawRect(0, 0, width * mPercent, height, paint);
        paint.setColor(Color.WHITE);
        canvas.drawRect(width * mPercent, 0, width, height, paint);

        Logger.debug(TAG, "width:" + width + " height:" + height);
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter cf) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }
}
