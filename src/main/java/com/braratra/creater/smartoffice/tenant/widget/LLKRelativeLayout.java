package com.braratra.creater.smartoffice.tenant.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The RelativeLayout counterpart of KLinearLayout: each layout pass goes to an
 * LLKeyBoardStateChecker, which tells the handler when the soft keyboard opens or closes.
 */
public class LLKRelativeLayout extends RelativeLayout {

    private final LLKeyBoardStateChecker keyBoardChecker = new LLKeyBoardStateChecker();
    private Handler handler;

    public LLKRelativeLayout(Context context) {
        super(context);
    }

    public LLKRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        keyBoardChecker.checkState(handler, changed, l, t, r, b);
    }
}
