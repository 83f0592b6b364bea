/*
 * Supplies a FooterGridView built from this view's layout attributes as the refreshable view of
 * PullToRefreshBase.
 */
package com.braratra.creater.smartoffice.tenant.widget.pull;

import android.content.Context;
import android.util.AttributeSet;

import com.braratra.creater.smartoffice.tenant.widget.FooterGridView;

public class PullToRefreshGridView extends PullToRefreshBase<FooterGridView> {

    public PullToRefreshGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected FooterGridView createRefreshableView(Context context, AttributeSet attrs) {
        return new FooterGridView(context, attrs);
    }
}
