/*
 * Draws a pill-shaped track and a white round thumb from the checked flag. onClick flips the flag
 * and then calls the listener with the new value, while setChecked only stores the value and
 * redraws. The view asks for 52 by 32 dp plus padding.
 */
package com.braratra.creater.smartoffice.tenant.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch: a rounded track with a round thumb, on the right and coloured when checked.
 * A tap flips it and tells the OnCheckListener; setChecked changes the state silently.
 */
public class LLSwitchButton extends View implements View.OnClickListener {

    public interface OnCheckListener {
        void onCheck(LLSwitchButton view, boolean isChecked);
    }

    private static final int COLOR_ON = Color.parseColor("#FFC700");
    private static final int COLOR_OFF = Color.parseColor("#DDDDDD");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private boolean checked;
    private OnCheckListener onCheckListener;

    public LLSwitchButton(Context context) {
        this(context, null);
    }

    public LLSwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setOnClickListener(this);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    public void setOnCheckListener(OnCheckListener listener) {
        onCheckListener = listener;
    }

    @Override
    public void onClick(View v) {
        // The state changes first, so the listener receives the new value.
        setChecked(!checked);
        if (onCheckListener != null) {
            onCheckListener.onCheck(this, checked);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (52 * density) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize((int) (32 * density) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        int innerWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int innerHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // Track height is capped at 32dp and the width keeps the 52:32 ratio of 1.625. For
        // example, density 2 gives a 64 by 104 px track, centred in the padded area.
        float height = Math.min(innerHeight, 32 * density);
        float width = Math.min(innerWidth, height * 1.625f);
        float left = getPaddingLeft() + (innerWidth - width) / 2;
        float top = getPaddingTop() + (innerHeight - height) / 2;
        track.set(left, top, left + width, top + height);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(checked ? COLOR_ON : COLOR_OFF);
        // setColor resets alpha, so the half opacity for a disabled switch has to be set after it.
        paint.setAlpha(isEnabled() ? 255 : 128);
        canvas.drawRoundRect(track, height / 2, height / 2, paint);

        // The thumb radius is 2dp less than half the track height, leaving a ring of track colour;
        // at density 2 the radius is 28 px.
        float radius = height / 2 - 2 * density;
        // When checked, the thumb centre sits in the right end cap; when unchecked, in the left.
        float cx = checked ? track.right - height / 2 : track.left + height / 2;
        // setColor(WHITE) also restores full alpha, so the thumb stays opaque even when the switch
        // is disabled.
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, track.centerY(), radius, paint);
    }
}
