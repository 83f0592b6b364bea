/*
 * Connects the private-message screen's views to its fields and handlers. bind finds each required
 * view in the source, casts it into the matching field on the target, and attaches listeners that
 * call back into the target. Touches on the message box go to onHideEmjoi. The emoji icon and the
 * send button share one click handler, OnClicked, which tells them apart by view id. unbind clears
 * the same six fields, so the views can be released after the screen is done.
 */
package com.braratra.creater.smartoffice.tenant.activity.community;

import android.view.View;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class ActivityPrivateMsg$$ViewBinder<T extends com.braratra.creater.smartoffice.tenant.activity.community.ActivityPrivateMsg>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder,
            final T target,
            Object source) {
        View view;
        // findRequiredView fails with the given description when the id is absent from the source,
        // so every view listed here must exist in the layout that was set on the target.
        view = finder.findRequiredView(source, R.id.view_content_container, "field 'mPtrMsg'");
        target.mPtrMsg = finder.castView(view, R.id.view_content_container, "field 'mPtrMsg'");
        view = finder.findRequiredView(source, R.id.et_msg, "field 'mEtMsg' and method 'onHideEmjoi'");
        target.mEtMsg = finder.castView(view, R.id.et_msg, "field 'mEtMsg'");
        // The listener returns whatever onHideEmjoi returns. Because that is false, the touch is
        // not consumed and the box still takes focus and places the cursor.
        view.setOnTouchListener(
                new android.view.View.OnTouchListener() {
                    @Override
                    public boolean onTouch(android.view.View p0,
                            android.view.MotionEvent p1) {
                        return target.onHideEmjoi();
                    }

                }
        );
        view = finder.findRequiredView(source, R.id.kll_listener, "field 'mKLlListener'");
        target.mKLlListener = finder.castView(view, R.id.kll_listener, "field 'mKLlListener'");
        view = finder.findRequiredView(source, R.id.fl_emoji, "field 'mFlEmoji'");
        target.mFlEmoji = finder.castView(view, R.id.fl_emoji, "field 'mFlEmoji'");
        view = finder.findRequiredView(source, R.id.iv_emoji, "field 'mIvEmoji' and method 'OnClicked'");
        target.mIvEmoji = finder.castView(view, R.id.iv_emoji, "field 'mIvEmoji'");
        // DebouncingOnClickListener drops clicks that come in quick succession, so a rapid double
        // tap calls OnClicked only once.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(android.view.View p0) {
                        target.OnClicked(
                                p0
                        );
                    }

                }
        );
        view = finder.findRequiredView(source, R.id.tv_send, "field 'mTvSend' and method 'OnClicked'");
        target.mTvSend = finder.castView(view, R.id.tv_send, "field 'mTvSend'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(android.view.View p0) {
                        target.OnClicked(
                                p0
                        );
                    }

                }
        );
    }
    /**
     * Only the field references are cleared here; the listeners set in bind stay attached to the
     * views.
     */
    @Override
    public void unbind(T target) {
        target.mPtrMsg = null;
        target.mEtMsg = null;
        target.mKLlListener = null;
        target.mFlEmoji = null;
        target.mIvEmoji = null;
        target.mTvSend = null;
    }
}
