/*
 * A LinearLayout that, after each layout pass, hands its bounds, the changed flag and the Handler
 * given through setHandler to a keyboard state checker that it owns.
 */
package com.braratra.creater.smartoffice.tenant.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class KLinearLayout extends LinearLayout {

    private LLKeyBoardStateChecker mKeyBoardChecker = new LLKeyBoardStateChecker();

    public void setHandler(Handler handler) {
        mHandler = handler;
    }

    private Handler mHandler;

    public KLinearLayout(Context context) {
        super(context);
    }

    public KLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Runs after super so that the checker sees the bounds just laid out.
        mKeyBoardChecker.checkState(mHandler, changed, l, t, r, b);
    }
}
