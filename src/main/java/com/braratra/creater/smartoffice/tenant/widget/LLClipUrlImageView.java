/*
 * An LLUrlImageView that crops each incoming bitmap to at most 320 by 240, taken from the center,
 * and, once a mask drawable is set, draws the image only where the mask is opaque. The mask is
 * drawn first in an offscreen layer and the bitmap is composited onto it with SRC_IN. Without a
 * mask or a usable bitmap it draws like its parent.
 */
package com.braratra.creater.smartoffice.tenant.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

public class LLClipUrlImageView
        extends LLUrlImageView {

    private static final int MAX_WIDTH = 320;
    private static final int MAX_HEIGHT = 240;

    private Drawable mToolDrawable;

    private Paint mPainter = new Paint();
    private PorterDuffXfermode mXferMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);


    public LLClipUrlImageView(Context context) {
        super(context);
        mPainter.setAntiAlias(true);
        mPainter.setDither(true);
        mPainter.setFilterBitmap(true);
    }

    public LLClipUrlImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPainter.setAntiAlias(true);
        mPainter.setDither(true);
        mPainter.setFilterBitmap(true);
    }

    public LLClipUrlImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mPainter.setAntiAlias(true);
        mPainter.setDither(true);
        mPainter.setFilterBitmap(true);
    }


    public void setToolDrawable(Drawable mask) {
        mToolDrawable = mask;
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();

            // Caps each side on its own: a 640 by 480 source gives 320 by 240 with offsets 160 and
            // 120, while a 200 by 100 source keeps its size and its negative offsets are clamped
            // to 0.
            width = width > MAX_WIDTH ? MAX_WIDTH : width;
            height = height > MAX_HEIGHT ? MAX_HEIGHT : height;

            // center the crop on the source bitmap
            int offsetX = (bitmap.getWidth() - MAX_WIDTH) / 2;
            int offsetY = (bitmap.getHeight() - MAX_HEIGHT) / 2;

            Bitmap destBmp = Bitmap.createBitmap(bitmap, Math.max(offsetX, 0),
                    Math.max(offsetY, 0), width, height);

            // createBitmap can hand back the source itself, so the source is recycled only when a
            // separate crop came back.
            if (bitmap != destBmp) {
                bitmap.recycle();
            }

            super.setImageBitmap(destBmp);

        } else {
            super.setImageBitmap(bitmap);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        if (mToolDrawable != null && drawable != null && drawable instanceof BitmapDrawable) {
            Bitmap imageBitmap = ( (BitmapDrawable) drawable).getBitmap();
            if (imageBitmap != null && !imageBitmap.isRecycled()) {
                // The offscreen layer keeps SRC_IN from compositing against what the view has
                // already drawn beneath.
                int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
                Rect r = getDrawable().getBounds();
                mToolDrawable.setBounds(0, 0, r.width(), r.height());
                mToolDrawable.draw(canvas);

                mPainter.setXfermode(mXferMode);
                canvas.drawBitmap(imageBitmap, 0, 0, mPainter);
                // Clearing the mode keeps the shared paint plain for later draws.
                mPainter.setXfermode(null);
                canvas.restoreToCount(layer);
            } else {
                super.onDraw(canvas);
            }
        } else {
            super.onDraw(canvas);
        }
    }
}
