/*
 * Measures how far the bottom of the list row at position lies below the top of the input block,
 * in window coordinates, and reports that distance.
 */
package com.braratra.creater.smartoffice.tenant.base;

import android.view.View;

class CommentScrollRunnable
        implements Runnable {
    final ActivityCommentBase base;
    final int position;

    CommentScrollRunnable(ActivityCommentBase activitycommentbase, int i) {
        base = activitycommentbase;
        position = i;
    }

    @Override
    public void run() {
        View view = base.getViewAt(position, base.listView);
        int ai[] = new int[2];
        view.getLocationInWindow(ai);
        int ai1[] = new int[2];
        base.mRlInputBlock.getLocationInWindow(ai1);
        // Row bottom minus input top: a row at y=400 with height 120 and an input top at y=450
        // gives 70, and a row ending above the input gives a negative value.
        base.onCommentScrolled(((ai[1] + view.getHeight()) - ai1[1]));
    }
}
