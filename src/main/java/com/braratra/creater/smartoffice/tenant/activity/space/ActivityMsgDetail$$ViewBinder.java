/*
 * Wires ActivityMsgDetail's four TextView fields to the views with matching ids in the source,
 * failing through ButterKnife when one is missing. unbind sets the same four fields back to null.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class ActivityMsgDetail$$ViewBinder<T extends ActivityMsgDetail> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup names its field, so a missing or wrongly typed view reports which field could
    // not be bound.
    target.mTvMsgTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_msg_time, "field 'mTvMsgTime'"), R.id.tv_msg_time, "field 'mTvMsgTime'");
    target.mTvMsgContent = finder.castView((View) finder.findRequiredView(source, R.id.tv_msg_content, "field 'mTvMsgContent'"), R.id.tv_msg_content, "field 'mTvMsgContent'");
    target.mTvReplyTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_reply_time, "field 'mTvReplyTime'"), R.id.tv_reply_time, "field 'mTvReplyTime'");
    target.mTvMsgReply = finder.castView((View) finder.findRequiredView(source, R.id.tv_msg_reply, "field 'mTvMsgReply'"), R.id.tv_msg_reply, "field 'mTvMsgReply'");
  }

  @Override public void unbind(T target) {
    target.mTvMsgTime = null;
    target.mTvMsgContent = null;
    target.mTvReplyTime = null;
    target.mTvMsgReply = null;
  }
}
