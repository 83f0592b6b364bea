/*
 * Measures visible children left to right until one no longer fits, and sizes itself to that
 * single line. onLayout places the same children and gives every child from the first overflow
 * onward an empty frame. Children marked GONE are skipped in both passes.
 */
package com.braratra.creater.smartoffice.tenant.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Lays its children out left to right on a single line; the children from the first one that
 * does not fit on are left out (laid out empty), so a row of tags never wraps or gets cut in half.
 */
public class LLSingleLineFlowLayout extends LLFlowLayout {

    public LLSingleLineFlowLayout(Context context) {
        super(context);
    }

    public LLSingleLineFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            // The loop ends here, so the later children are not measured in this pass and add
            // nothing. Example: with an inner width of 200 and widths 80, 80, 80, the measured
            // line is 160 wide.
            if (lineWidth + childWidth > maxWidth) {
                break;
            }
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
        setMeasuredDimension(resolveSize(lineWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(lineHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        boolean full = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            // full stays true once set, so after an overflow even a narrower child is dropped:
            // widths 80, 150, 30 in 200 keep only the 80.
            full = full || x + childWidth > maxRight;
            if (full) {
                // A zero-size frame at the origin keeps the child attached but not shown.
                child.layout(0, 0, 0, 0);
                continue;
            }
            int left = x + lp.leftMargin;
            // Every child's top is the top padding plus its own margin; there is no vertical
            // centring.
            int top = getPaddingTop() + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += childWidth;
        }
    }
}
