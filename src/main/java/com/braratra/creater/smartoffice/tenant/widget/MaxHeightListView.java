/*
 * Caps a ListView's height at a maxHeight read from layout attributes by shrinking the height
 * measure spec before the normal ListView measurement.
 */
package com.braratra.creater.smartoffice.tenant.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ListView;

import com.braratra.creater.smartoffice.tenant.AppAttrs;

public class MaxHeightListView extends ListView {
    private final int maxHeight;

    public MaxHeightListView(Context context) {
        this(context, null);
    }

    public MaxHeightListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (attrs != null) {
            TypedArray array = getContext().obtainStyledAttributes(
                    attrs, AppAttrs.Styleable.MaxHeightListView);
            // A missing attribute gives Integer.MAX_VALUE and no attrs gives 0; neither ever
            // shrinks the spec in onMeasure.
            maxHeight = array.getDimensionPixelSize(0, Integer.MAX_VALUE);
            array.recycle();
        } else {
            maxHeight = 0;
        }
    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measureSpecHeight = MeasureSpec.getSize(heightMeasureSpec);
        // E.g. a max of 300 under a 500 spec becomes 300 with the same mode, while a 200 spec is
        // kept as is.
        if ((maxHeight > 0) && (maxHeight < measureSpecHeight)) {
            int measureSpecMode = MeasureSpec.getMode(heightMeasureSpec);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, measureSpecMode);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
