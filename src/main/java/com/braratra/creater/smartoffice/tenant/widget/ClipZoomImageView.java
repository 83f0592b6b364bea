/*
 * Shows a picture under a fixed square and lets the user pan and pinch it, then writes the
 * square's contents to a JPEG file. One shared matrix holds the picture's whole transform:
 * fitToClipRect resets it, and the touch and scale handlers post-multiply onto it. Every change
 * ends with keepClipRectCovered, so the square is never left uncovered. The square is known only
 * after onSizeChanged, so a bitmap set before layout is fitted again once the size arrives.
 */
package com.braratra.creater.smartoffice.tenant.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The picture of the image clipper. It is moved with one finger and zoomed with two, and never
 * leaves a gap in the clip square (the centred square as wide as the view) that
 * LLClipImageBorderView outlines. clip saves what the square shows.
 */
public class ClipZoomImageView extends ImageView implements ScaleGestureDetector.OnScaleGestureListener {

    /**
     * The single transform for the drawable, applied because the constructor sets
     * ScaleType.MATRIX; each gesture adds to it and then pushes it with setImageMatrix.
     */
    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final RectF clipRect = new RectF();
    private float lastX;
    private float lastY;
    /**
     * Finger count of the previous event. A change means the centroid jumps, so the drag baseline
     * is re-taken instead of moving the picture.
     */
    private int lastPointerCount;

    public ClipZoomImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, this);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // For example, with w=1080 and h=1920 the square spans y 420 to 1500, 1080 pixels on each
        // side.
        clipRect.set(0, (h - w) / 2f, w, (h + w) / 2f);
        // The square has changed, so the picture is refitted; a bitmap set earlier with an empty
        // square was skipped and gets fitted here.
        fitToClipRect();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        fitToClipRect();
    }

    /** Scales the picture to just cover the clip square, centred in it. */
    private void fitToClipRect() {
        Drawable drawable = getDrawable();
        if (drawable == null || clipRect.isEmpty()) {
            return;
        }
        int dw = drawable.getIntrinsicWidth();
        int dh = drawable.getIntrinsicHeight();
        // The larger ratio makes both sides cover the square. A 2000x1000 picture in a 1080 square
        // gives max(0.54, 1.08) = 1.08, so it is drawn 2160x1080: the height fits exactly and the
        // width overhangs by 540 on each side.
        float scale = Math.max(clipRect.width() / dw, clipRect.height() / dh);
        // Discards any earlier zoom or drag.
        matrix.reset();
        matrix.postScale(scale, scale);
        // Continuing the example in a 1080x1920 view: x = 540 - 1080 = -540 and y = 960 - 540 =
        // 420.
        matrix.postTranslate(clipRect.centerX() - dw * scale / 2, clipRect.centerY() - dh * scale / 2);
        setImageMatrix(matrix);
    }

    /**
     * Maps the drawable's intrinsic bounds through the matrix into view coordinates. Callers check
     * first that a drawable exists.
     */
    private RectF imageRect() {
        Drawable drawable = getDrawable();
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        matrix.mapRect(rect);
        return rect;
    }

    /** Moves the picture back so that it covers the whole clip square. */
    private void keepClipRectCovered() {
        RectF rect = imageRect();
        float dx = 0;
        float dy = 0;
        // Only one edge per axis is checked. That suffices because onScale keeps the picture at
        // least as large as the square, so it cannot overhang on both sides at once. For example,
        // left=30 against a square left of 0 gives dx=-30.
        if (rect.left > clipRect.left) {
            dx = clipRect.left - rect.left;
        } else if (rect.right < clipRect.right) {
            dx = clipRect.right - rect.right;
        }
        if (rect.top > clipRect.top) {
            dy = clipRect.top - rect.top;
        } else if (rect.bottom < clipRect.bottom) {
            dy = clipRect.bottom - rect.bottom;
        }
        // Only the matrix changes here; each caller applies it with setImageMatrix.
        matrix.postTranslate(dx, dy);
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        if (getDrawable() == null) {
            return true;
        }
        float factor = detector.getScaleFactor();
        RectF rect = imageRect();
        // Never smaller than the clip square.
        float minFactor = Math.max(clipRect.width() / rect.width(), clipRect.height() / rect.height());
        // For example, a 2160x1080 picture in a 1080 square gives ratios 0.5 and 1.0, so minFactor
        // is 1.0 and a pinch cannot shrink it at all.
        factor = Math.max(factor, minFactor);
        // Scaling about the focus point keeps the spot between the fingers in place;
        // keepClipRectCovered may then shift the picture.
        matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
        keepClipRectCovered();
        setImageMatrix(matrix);
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Returning true makes the detector go on delivering onScale for this gesture.
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            // Returning false without a picture means the view receives none of the rest of this
            // gesture.
            return false;
        }
        // The detector sees every event, so a two-finger move can both zoom and pan in the same
        // step.
        scaleDetector.onTouchEvent(event);
        // The drag follows the centre of all fingers.
        float x = 0;
        float y = 0;
        int count = event.getPointerCount();
        for (int i = 0; i < count; i++) {
            x += event.getX(i);
            y += event.getY(i);
        }
        x /= count;
        y /= count;
        // For example, a finger at (100,100) joined by a second at (300,100) moves the centroid to
        // (200,100). Re-taking the baseline here stops that 100 px jump from moving the picture.
        if (count != lastPointerCount) {
            lastPointerCount = count;
            lastX = x;
            lastY = y;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Moves by the centroid's change since the previous event.
            matrix.postTranslate(x - lastX, y - lastY);
            keepClipRectCovered();
            setImageMatrix(matrix);
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP
                || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            // Zero differs from the next gesture's first count, so the next touch starts from a
            // fresh baseline.
            lastPointerCount = 0;
        }
        lastX = x;
        lastY = y;
        return true;
    }

    /** Saves what the clip square shows as a JPEG at path; false if it could not be written. */
    public boolean clip(String path) {
        if (getDrawable() == null || clipRect.isEmpty()) {
            return false;
        }
        // The output is the square's size, truncated to whole pixels.
        Bitmap bitmap = Bitmap.createBitmap((int) clipRect.width(), (int) clipRect.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Shifts the square's top-left corner to the bitmap's origin. The whole view is then
        // drawn, and anything outside the square falls off the bitmap.
        canvas.translate(-clipRect.left, -clipRect.top);
        draw(canvas);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(path);
            // Quality 90. compress reports its own failure as false.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            // This also catches the path failing to open in the FileOutputStream constructor.
            return false;
        } finally {
            // The bitmap is used only by compress, so it is freed whatever the result; a failed
            // close is ignored because the result is already settled.
            bitmap.recycle();
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
