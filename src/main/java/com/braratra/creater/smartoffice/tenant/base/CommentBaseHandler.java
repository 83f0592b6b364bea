/*
 * Handler that switches the comment activity's enabled flag from message codes: -994 turns it on,
 * -993 turns it off, and any other code is ignored.
 */
package com.braratra.creater.smartoffice.tenant.base;

import android.os.Handler;
import android.os.Message;

class CommentBaseHandler extends Handler {
    final ActivityCommentBase base;

    CommentBaseHandler(ActivityCommentBase activitycommentbase) {
        base = activitycommentbase;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case -994:
                base.enabled = true;
                // A negative pendingPosition means no scroll is waiting, so enabling alone is
                // enough; otherwise the list moves to that row.
                if (base.pendingPosition >= 0) {
                    base.scrollToPosition(base.pendingPosition);
                }
                break;
            case -993:
                base.enabled = false;
                break;
            default:
                break;
        }
    }
}
