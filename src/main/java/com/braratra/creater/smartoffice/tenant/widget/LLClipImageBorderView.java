package com.braratra.creater.smartoffice.tenant.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * The frame of the image clipper: it dims everything outside the clip square (as wide as the
 * view less the horizontal padding, centred) and outlines the square.
 */
public class LLClipImageBorderView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int horizontalPadding = 0;

    public LLClipImageBorderView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        int side = width - 2 * horizontalPadding;
        int top = (height - side) / 2;
        int bottom = top + side;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xAA000000);
        canvas.drawRect(0, 0, width, top, paint);
        canvas.drawRect(0, bottom, width, height, paint);
        canvas.drawRect(0, top, horizontalPadding, bottom, paint);
        canvas.drawRect(width - horizontalPadding, top, width, bottom, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(getResources().getDisplayMetrics().density);
        canvas.drawRect(horizontalPadding, top, width - horizontalPadding, bottom, paint);
    }
}
