/*
 * Supplies a plain ListView built from this view's layout attributes as the refreshable view of
 * PullToRefreshBase.
 */
package com.braratra.creater.smartoffice.tenant.widget.pull;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        return new ListView(context, attrs);
    }
}
