/*
 * Binds the four TextViews of AdapterFeedbackItem.ViewHolder. bind finds each required view by id
 * in the source and casts it into its field, using the quoted field name in the failure message
 * when a view is missing. unbind sets all four back to null.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class AdapterFeedbackItem$ViewHolder$$ViewBinder<T extends AdapterFeedbackItem.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mTvMsgTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_msg_time, "field 'mTvMsgTime'"), R.id.tv_msg_time, "field 'mTvMsgTime'");
    target.mTvMsgContent = finder.castView((View) finder.findRequiredView(source, R.id.tv_msg_content, "field 'mTvMsgContent'"), R.id.tv_msg_content, "field 'mTvMsgContent'");
    target.mTvReplyTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_reply_time, "field 'mTvReplyTime'"), R.id.tv_reply_time, "field 'mTvReplyTime'");
    target.mTvMsgReply = finder.castView((View) finder.findRequiredView(source, R.id.tv_msg_reply, "field 'mTvMsgReply'"), R.id.tv_msg_reply, "field 'mTvMsgReply'");
  }

  /**
   * Clearing the fields lets the holder drop its view references.
   */
  @Override public void unbind(T target) {
    target.mTvMsgTime = null;
    target.mTvMsgContent = null;
    target.mTvReplyTime = null;
    target.mTvMsgReply = null;
  }
}
