/*
 * Lays out nine dots on a centred 3x3 grid and adds a dot to the selected list when a touch point
 * falls within 1.5 radii of it. It draws the selected dots joined in order, with a tail to the
 * finger while drawing. On release, the list becomes a digit string for onGesture, and a task
 * delayed by 500 ms clears it; a new touch cancels that task first. The selected list is shared by
 * onTouchEvent, onDraw and clearRunnable, all of which run on the UI thread.
 */
package com.braratra.creater.smartoffice.tenant.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

import com.braratra.creater.smartoffice.tenant.R;

import java.util.ArrayList;

/**
 * The 3x3 gesture password pad. The finger links dots into a path (each dot once); on release the
 * pattern goes to OnGestureListener.onGesture as the dot indexes in drawing order, 0 to 8 row by
 * row (e.g. "0125"). The drawn path stays shown for a moment and is then cleared. In the setting
 * mode (setIsGesture(true)) a touch first reports the minimum-length hint through onGestureMsg.
 */
public class NinePointLineView extends View {

    public interface OnGestureListener {
        void onGesture(String gesture);

        void onGestureMsg(String msg);
    }

    private static final int COLOR_DOT = Color.parseColor("#CCCCCC");
    private static final int COLOR_SELECTED = Color.parseColor("#1FA89A");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float[] centerX = new float[9];
    private final float[] centerY = new float[9];
    private final ArrayList<Integer> selected = new ArrayList<Integer>();
    private float radius;
    private float touchX;
    private float touchY;
    /**
     * True from ACTION_DOWN until the first up or cancel; it guards the release step and the tail
     * to the finger.
     */
    private boolean drawing;
    private boolean isGesture;
    private OnGestureListener onGestureListener;

    private final Runnable clearRunnable = new Runnable() {
        @Override
        public void run() {
            selected.clear();
            invalidate();
        }
    };

    public NinePointLineView(Context context) {
        super(context);
    }

    /** True on the screen that sets a new pattern, false on the one that checks it. */
    public void setIsGesture(boolean isGesture) {
        this.isGesture = isGesture;
    }

    public void setOnGestureListener(OnGestureListener listener) {
        onGestureListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The pad is square and sized by the width. With no width limit, or a width of zero, it
        // falls back to 300dp.
        int size = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED || size == 0) {
            size = (int) (300 * getResources().getDisplayMetrics().density);
        }
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Example for 300 by 300: the cell is 100, centres lie at 50, 150 and 250 on each axis,
        // and the radius is about 16.7. Dot i sits in column i % 3 and row i / 3, so dot 5 is in
        // the middle row, right column.
        float cell = Math.min(w, h) / 3f;
        float left = (w - cell * 3) / 2;
        float top = (h - cell * 3) / 2;
        for (int i = 0; i < 9; i++) {
            centerX[i] = left + cell * (i % 3) + cell / 2;
            centerY[i] = top + cell * (i / 3) + cell / 2;
        }
        radius = cell / 6;
    }

    private int dotAt(float x, float y) {
        for (int i = 0; i < 9; i++) {
            float dx = x - centerX[i];
            float dy = y - centerY[i];
            // 2.25 is 1.5 squared, so a hit lies within 1.5 radii of a centre, e.g. 25 px for a
            // radius of about 16.7. The lowest matching index wins, and -1 means no dot was hit.
            if (dx * dx + dy * dy <= radius * radius * 2.25f) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Otherwise a clear still pending from the last release would wipe the new stroke.
                removeCallbacks(clearRunnable);
                selected.clear();
                drawing = true;
                if (isGesture && onGestureListener != null) {
                    // Only in setting mode; the hint is sent on every new touch, before any dot is
                    // taken.
                    onGestureListener.onGestureMsg(getContext().getString(R.string.txt_at_least_4_point));
                }
                addDot(touchX, touchY);
                break;
            case MotionEvent.ACTION_MOVE:
                // A fast stroke can pass a dot between two events, so the batched points count too.
                for (int h = 0; h < event.getHistorySize(); h++) {
                    addDot(event.getHistoricalX(h), event.getHistoricalY(h));
                }
                // The current point is added after the historical ones, so their order in the
                // pattern is kept.
                addDot(touchX, touchY);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A second up or cancel without a new down is ignored.
                if (!drawing) {
                    break;
                }
                drawing = false;
                StringBuilder gesture = new StringBuilder();
                for (int index : selected) {
                    gesture.append(index);
                }
                postDelayed(clearRunnable, 500);
                // A cancel clears the path without reporting, and a touch that hit no dot reports
                // nothing. Example: dots 0, 1, 2, 5 give "0125".
                if (event.getAction() == MotionEvent.ACTION_UP && !selected.isEmpty()
                        && onGestureListener != null) {
                    onGestureListener.onGesture(gesture.toString());
                }
                break;
            default:
                break;
        }
        invalidate();
        // Returning true keeps the stroke's move and up events coming to this view.
        return true;
    }

    private void addDot(float x, float y) {
        int dot = dotAt(x, y);
        // A dot counts only where a touch point lands in it, so a dot lying between two linked
        // dots is not added for them. A dot already chosen is not added again.
        if (dot >= 0 && !selected.contains(dot)) {
            selected.add(dot);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(radius / 8);
        for (int i = 0; i < 9; i++) {
            boolean on = selected.contains(i);
            paint.setColor(on ? COLOR_SELECTED : COLOR_DOT);
            paint.setStyle(Paint.Style.STROKE);
            // Every dot gets an outline, and chosen dots also get a filled centre one third of the
            // radius.
            canvas.drawCircle(centerX[i], centerY[i], radius, paint);
            if (on) {
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(centerX[i], centerY[i], radius / 3, paint);
            }
        }
        if (selected.isEmpty()) {
            return;
        }
        path.reset();
        for (int i = 0; i < selected.size(); i++) {
            int dot = selected.get(i);
            if (i == 0) {
                path.moveTo(centerX[dot], centerY[dot]);
            } else {
                path.lineTo(centerX[dot], centerY[dot]);
            }
        }
        // While the finger is down, the path runs on from the last dot to the finger.
        if (drawing) {
            path.lineTo(touchX, touchY);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(COLOR_SELECTED);
        paint.setStrokeWidth(radius / 5);
        canvas.drawPath(path, paint);
    }
}
