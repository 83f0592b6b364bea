/*
 * Hands every touch event on the view to ActivityCommentBase.onHideEmoji and returns that method's
 * result. That method therefore decides whether the touch is consumed or passed on to the view's
 * own handling.
 */
package com.braratra.creater.smartoffice.tenant.base;

import android.view.MotionEvent;
import android.view.View;

class HideEmojiTouchListener implements View.OnTouchListener {
    final ActivityCommentBase$$ViewBinder binder;
    final ActivityCommentBase base;

    HideEmojiTouchListener(ActivityCommentBase$$ViewBinder binder, ActivityCommentBase base) {
        this.binder = binder;
        this.base = base;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return base.onHideEmoji(event);
    }
}
