/*
 * Lets a ListView measure as tall as its rows need by replacing the height spec with a very large
 * AT_MOST bound.
 */
package com.braratra.creater.smartoffice.tenant.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class MeasureHeightListView extends ListView {
    public MeasureHeightListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MeasureHeightListView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size is shifted right by two because a measure spec's top two bits hold the mode.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
